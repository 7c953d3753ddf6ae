/*
 * Models a two-component ASN.1 sequence: an access-method object identifier followed by a
 * GeneralName location. initInternal builds the component list in that order, and the getters read
 * it back by position, unwrapping an ITaggedType wrapper when one holds the component. The setters
 * copy a value into the existing component rather than replacing it.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

public class AccessDescription extends Sequence
{
	public AccessDescription() { super("", new Tag(16)); }
	public AccessDescription(String name) { super(name, new Tag(16)); }
	public AccessDescription(String name, Tag tag) { super(name, tag); }

	public AccessDescription(final Sequence proto) { this("", proto); }
	public AccessDescription(String name, final Sequence proto) { this(name, new Tag(16), proto); }
	/**
	 * The proto form reuses proto's component value, or passes null when proto is null.
	 */
	public AccessDescription(String name, Tag tag, final Sequence proto) { super(name, tag, (null == proto ? null : proto.value())); }

	protected void initInternal()
	{
		super.initInternal();

		/* accessMethod */
		ObjectIdentifier accessMethod = new ObjectIdentifier("accessMethod");
		((List) value).add(accessMethod);
		/* accessLocation */
		GeneralName accessLocation = new GeneralName("accessLocation");
		((List) value).add(accessLocation);
	}

	public ObjectIdentifier getAccessMethod()
	{
		Object v = ((List) value).get(0);

		if (v instanceof ITaggedType) {
			return (ObjectIdentifier)((ITaggedType) v).underlyingType();
		}
		return (ObjectIdentifier)v;
	}

	/**
	 * A null argument throws NullPointerException; the stored component keeps its own name and
	 * tag.
	 */
	public void setAccessMethod(final ObjectIdentifier v)
	{
		getAccessMethod().value(v.value());
	}

	public GeneralName getAccessLocation()
	{
		Object v = ((List) value).get(1);

		if (v instanceof ITaggedType) {
			return (GeneralName)((ITaggedType) v).underlyingType();
		}
		return (GeneralName)v;
	}

	public void setAccessLocation(final GeneralName v)
	{
		getAccessLocation().value(v.value());
	}
}
