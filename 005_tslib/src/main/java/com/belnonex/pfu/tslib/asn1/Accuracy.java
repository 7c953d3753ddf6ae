/*
 * Models a sequence of three optional integers: seconds, millis and micros. initInternal fixes
 * them at indices 0, 1 and 2, and the getters rely on those positions. The two tagged entries may
 * be stored either wrapped in a TaggedType or as a tagged ASNInteger, which is why each getter
 * unwraps ITaggedType.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.TaggedType;

import java.util.List;

public class Accuracy extends Sequence
{
	public Accuracy() { super("", new Tag(16)); }
	public Accuracy(String name) { super(name, new Tag(16)); }
	public Accuracy(String name, Tag tag) { super(name, tag); }

	public Accuracy(final Sequence proto) { this("", proto); }
	public Accuracy(String name, final Sequence proto) { this(name, new Tag(16), proto); }
	public Accuracy(String name, Tag tag, final Sequence proto) { super(name, tag, (null == proto ? null : proto.value())); }

	protected void initInternal()
	{
		super.initInternal();

		/* seconds */
		IType type1;
		Tag tag1;

		type1 = new ASNInteger("seconds");
		// Each entry is marked optional but is still appended, so later indices keep their
		// positions.
		type1.optional(true);
		((List) value).add(type1);
		/* millis */
		tag1 = new Tag(128, 0, false);
		// isExplicit() picks the form: an explicit tag wraps a plain ASNInteger in a TaggedType,
		// otherwise the tag is given to the ASNInteger itself.
		if (tag1.isExplicit()) {
			type1 = new TaggedType("millis", tag1, new ASNInteger());
		} else {
			type1 = new ASNInteger("millis", tag1);
		}
		type1.optional(true);
		((List) value).add(type1);
		/* micros */
		tag1 = new Tag(128, 1, false);
		if (tag1.isExplicit()) {
			type1 = new TaggedType("micros", tag1, new ASNInteger());
		} else {
			type1 = new ASNInteger("micros", tag1);
		}
		type1.optional(true);
		((List) value).add(type1);
	}

	public ASNInteger getSeconds()
	{
		Object v = ((List) value).get(0);

		if (v instanceof ITaggedType) {
			return (ASNInteger)((ITaggedType) v).underlyingType();
		}
		return (ASNInteger)v;
	}

	/**
	 * Copies v's value into the existing seconds component; a null v throws NullPointerException.
	 */
	public void setSeconds(final ASNInteger v)
	{
		getSeconds().value(v.value());
	}

	public ASNInteger getMillis()
	{
		Object v = ((List) value).get(1);

		if (v instanceof ITaggedType) {
			return (ASNInteger)((ITaggedType) v).underlyingType();
		}
		return (ASNInteger)v;
	}

	public void setMillis(final ASNInteger v)
	{
		getMillis().value(v.value());
	}

	public ASNInteger getMicros()
	{
		Object v = ((List) value).get(2);

		if (v instanceof ITaggedType) {
			return (ASNInteger)((ITaggedType) v).underlyingType();
		}
		return (ASNInteger)v;
	}

	public void setMicros(final ASNInteger v)
	{
		getMicros().value(v.value());
	}
}
