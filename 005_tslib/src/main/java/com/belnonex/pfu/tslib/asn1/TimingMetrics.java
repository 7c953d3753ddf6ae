/*
 * Models a SEQUENCE of four mandatory Tacint2 values (ntptime, offset, delay and expiration)
 * followed by an optional LeapEvent. initInternal appends them in that order, and each getter
 * reads its slot by a fixed index from 0 to 4, unwrapping a TaggedType if one sits there. Setters
 * copy the supplied component's value into the existing slot object, keeping its name and optional
 * flag.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

public class TimingMetrics extends Sequence
{

	public TimingMetrics()
	{
		super("", new Tag(16));
	}

	public TimingMetrics(String name)
	{
		super(name, new Tag(16));
	}

	public TimingMetrics(String name, Tag tag)
	{
		super(name, tag);
	}

	public TimingMetrics(Sequence value)
	{
		this("", value);
	}

	public TimingMetrics(String name, Sequence value)
	{
		this(name, new Tag(16), value);
	}

	public TimingMetrics(String name, Tag tag, Sequence value)
	{
		super(name, tag, (value == null ? null : value.value()));
	}

	protected void initInternal()
	{
		super.initInternal();

		IType t1 = new Tacint2("ntptime");
		((List) value).add(t1);
		IType t2 = new Tacint2("offset");
		((List) value).add(t2);
		IType t3 = new Tacint2("delay");
		((List) value).add(t3);
		IType t4 = new Tacint2("expiration");
		((List) value).add(t4);
		// Only leapevent is optional, and it is last, so the four mandatory values keep indices 0
		// to 3 whether or not a leap event is present.
		IType t5 = new LeapEvent("leapevent");
		t5.optional(true);
		((List) value).add(t5);
	}

	public Tacint2 getNtptime()
	{
		Object result=((List) value).get(0);
		if (result instanceof ITaggedType)
		    return (Tacint2)((ITaggedType)result).underlyingType();
		else
		    return (Tacint2)result;
	}

	public void setNtptime(Tacint2 component)
	{
		// Writes into the Tacint2 already stored at index 0 instead of storing the passed object;
		// a null argument throws a NullPointerException.
		getNtptime().value(component.value());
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

	public Tacint2 getExpiration()
	{
		Object result=((List) value).get(3);
		if (result instanceof ITaggedType)
		    return (Tacint2)((ITaggedType)result).underlyingType();
		else
		    return (Tacint2)result;
	}

	public void setExpiration(Tacint2 component)
	{
		getExpiration().value(component.value());
	}

	public LeapEvent getLeapevent()
	{
		Object result=((List) value).get(4);
		if (result instanceof ITaggedType)
		    return (LeapEvent)((ITaggedType)result).underlyingType();
		else
		    return (LeapEvent)result;
	}

	public void setLeapevent(LeapEvent component)
	{
		getLeapevent().value(component.value());
	}

}
