/*
 * Models a SEQUENCE of an OidSeq followed by offset and delay, both Tacint2 values under tag class
 * 128 with numbers 0 and 1. Each tag is tested with isExplicit(): an explicit one wraps the value
 * in a TaggedType, and getOffset and getDelay unwrap it to return the inner Tacint2. None of the
 * three components is optional.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.TaggedType;
import cryptix.asn1.lang.Type;

import java.util.List;

public class TimingPolicy extends Sequence
{

	public TimingPolicy()
	{
		super("", new Tag(16));
	}

	public TimingPolicy(String name)
	{
		super(name, new Tag(16));
	}

	public TimingPolicy(String name, Tag tag)
	{
		super(name, tag);
	}

	public TimingPolicy(Sequence value)
	{
		this("", value);
	}

	public TimingPolicy(String name, Sequence value)
	{
		this(name, new Tag(16), value);
	}

	public TimingPolicy(String name, Tag tag, Sequence value)
	{
		super(name, tag, (value == null ? null : value.value()));
	}

	protected void initInternal()
	{
		super.initInternal();

		OidSeq t1 = new OidSeq("oid");
		((List) value).add(t1);
	    
		// Numbers 0 and 1 keep offset and delay distinguishable, since both have the same
		// underlying type and sit next to each other.
		Tag t2Tag = new Tag(128, 0, true);
		Type t2;
		if (t2Tag.isExplicit()) {
		    t2 = new TaggedType("offset", t2Tag, new Tacint2());
		} else {
		    t2 = new Tacint2("offset", t2Tag);
		}
		((List) value).add(t2);
	    
		Tag t3Tag = new Tag(128, 1, true);
		Type t3;
		if (t3Tag.isExplicit()) {
		    t3 = new TaggedType("delay", t3Tag, new Tacint2());
		} else {
		    t3 = new Tacint2("delay", t3Tag);
		}
		((List) value).add(t3);
	}

	public OidSeq getOid()
	{
		Object result=((List) value).get(0);
		if (result instanceof ITaggedType)
		    return (OidSeq)((ITaggedType)result).underlyingType();
		else
		    return (OidSeq)result;
	}

	public void setOid(OidSeq component)
	{
		getOid().value(component.value());
	}

	public Tacint2 getOffset()
	{
		Object result=((List) value).get(1);
		if (result instanceof ITaggedType)
		    return (Tacint2)((ITaggedType)result).underlyingType();
		else
		    return (Tacint2)result;
	}

	public void setOffset(Tacint2 component)
	{
		// Writes through getOffset, so whichever shape initInternal built, the value lands in the
		// inner Tacint2 and the tag is kept.
		getOffset().value(component.value());
	}

	public Tacint2 getDelay()
	{
		Object result=((List) value).get(2);
		if (result instanceof ITaggedType)
		    return (Tacint2)((ITaggedType)result).underlyingType();
		else
		    return (Tacint2)result;
	}

	public void setDelay(Tacint2 component)
	{
		getDelay().value(component.value());
	}

}
