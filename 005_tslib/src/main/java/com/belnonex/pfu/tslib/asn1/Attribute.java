/*
 * Models an attribute as a sequence of a type identifier followed by an AttributeValues
 * collection. initInternal lays out both components in that order, and the getters read them by
 * index, unwrapping ITaggedType when needed. The setters copy a value into the existing component,
 * so the stored object stays in place.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

public class Attribute extends Sequence
{
	public Attribute() { super("", new Tag(16)); }
	public Attribute(String name) { super(name, new Tag(16)); }
	public Attribute(String name, Tag tag) { super(name, tag); }

	public Attribute(final Sequence proto) { this("", proto); }
	public Attribute(String name, final Sequence proto) { this(name, new Tag(16), proto); }
	public Attribute(String name, Tag tag, final Sequence proto) { super(name, tag, (null == proto ? null : proto.value())); }

	protected void initInternal()
	{
		super.initInternal();

		/* attrType */
		ObjectIdentifier attrType = new ObjectIdentifier("attrType");
		((List) value).add(attrType);
		/* attrValues */
		AttributeValues attrValues = new AttributeValues("attrValues");
		((List) value).add(attrValues);
	}

	public ObjectIdentifier getAttrType()
	{
		Object v = ((List) value).get(0);

		if (v instanceof ITaggedType) {
			return (ObjectIdentifier)((ITaggedType) v).underlyingType();
		}
		return (ObjectIdentifier)v;
	}

	public void setAttrType(final ObjectIdentifier v)
	{
		getAttrType().value(v.value());
	}

	/**
	 * Returns the stored collection object itself, so changes made through it change this
	 * attribute.
	 */
	public AttributeValues getAttrValues()
	{
		Object v = ((List) value).get(1);

		if (v instanceof ITaggedType) {
			return (AttributeValues)((ITaggedType) v).underlyingType();
		}
		return (AttributeValues)v;
	}

	/**
	 * Only v's value is copied; a null v throws NullPointerException.
	 */
	public void setAttrValues(final AttributeValues v)
	{
		getAttrValues().value(v.value());
	}
}
