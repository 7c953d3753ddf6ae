/*
 * Models a SEQUENCE with four optional time components: notBefore and notAfter as UTCTime, then
 * notBefore2 and notAfter2 as GeneralizedTime. initInternal appends them at indices 0 to 3, each
 * getter reads its fixed index, and each setter copies a value into the component already there.
 * Because every component is optional, nothing here requires any bound to be present or checks
 * that a start precedes an end.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.GeneralizedTime;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.UTCTime;

import java.util.List;

public class Validity extends Sequence
{

	public Validity()
	{
		super("", new Tag(16));
	}

	public Validity(String name)
	{
		super(name, new Tag(16));
	}

	public Validity(String name, Tag tag)
	{
		super(name, tag);
	}

	public Validity(Sequence value)
	{
		this("", value);
	}

	public Validity(String name, Sequence value)
	{
		this(name, new Tag(16), value);
	}

	public Validity(String name, Tag tag, Sequence value)
	{
		super(name, tag, (value == null ? null : value.value()));
	}

	protected void initInternal()
	{
		super.initInternal();

		// Each bound is offered in both UTCTime and GeneralizedTime form, so either encoding can
		// fill it; none carries a tag, so they are told apart by their universal types.
		IType t1 = new UTCTime("notBefore");
		t1.optional(true);
		((List) value).add(t1);
		IType t2 = new UTCTime("notAfter");
		t2.optional(true);
		((List) value).add(t2);
		IType t3 = new GeneralizedTime("notBefore2");
		t3.optional(true);
		((List) value).add(t3);
		IType t4 = new GeneralizedTime("notAfter2");
		t4.optional(true);
		((List) value).add(t4);
	}

	public UTCTime getNotBefore()
	{
		Object result=((List) value).get(0);
		if (result instanceof ITaggedType)
		    return (UTCTime)((ITaggedType)result).underlyingType();
		else
		    return (UTCTime)result;
	}

	public void setNotBefore(UTCTime component)
	{
		getNotBefore().value(component.value());
	}

	public UTCTime getNotAfter()
	{
		Object result=((List) value).get(1);
		if (result instanceof ITaggedType)
		    return (UTCTime)((ITaggedType)result).underlyingType();
		else
		    return (UTCTime)result;
	}

	public void setNotAfter(UTCTime component)
	{
		getNotAfter().value(component.value());
	}

	public GeneralizedTime getNotBefore2()
	{
		// Index 2 holds the GeneralizedTime start bound while getNotBefore at index 0 holds the
		// UTCTime one, so a caller wanting the start must check both.
		Object result=((List) value).get(2);
		if (result instanceof ITaggedType)
		    return (GeneralizedTime)((ITaggedType)result).underlyingType();
		else
		    return (GeneralizedTime)result;
	}

	public void setNotBefore2(GeneralizedTime component)
	{
		getNotBefore2().value(component.value());
	}

	public GeneralizedTime getNotAfter2()
	{
		Object result=((List) value).get(3);
		if (result instanceof ITaggedType)
		    return (GeneralizedTime)((ITaggedType)result).underlyingType();
		else
		    return (GeneralizedTime)result;
	}

	public void setNotAfter2(GeneralizedTime component)
	{
		getNotAfter2().value(component.value());
	}

}
