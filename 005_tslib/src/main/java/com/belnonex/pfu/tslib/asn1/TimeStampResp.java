/*
 * Models a SEQUENCE of a mandatory PKIStatusInfo status followed by an optional timeStampToken
 * held as an untyped Any. initInternal fixes the two positions, the getters read them back by
 * index 0 and 1, and the setters copy values into the existing components.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.Any;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

public class TimeStampResp extends Sequence
{

	public TimeStampResp()
	{
		super("", new Tag(16));
	}

	public TimeStampResp(String name)
	{
		super(name, new Tag(16));
	}

	public TimeStampResp(String name, Tag tag)
	{
		super(name, tag);
	}

	public TimeStampResp(Sequence value)
	{
		this("", value);
	}

	public TimeStampResp(String name, Sequence value)
	{
		this(name, new Tag(16), value);
	}

	public TimeStampResp(String name, Tag tag, Sequence value)
	{
		super(name, tag, (value == null ? null : value.value()));
	}

	protected void initInternal()
	{
		super.initInternal();

		IType t1 = new PKIStatusInfo("status");
		((List) value).add(t1);
		// The token stays an Any, so its contents are not parsed here, and it is marked optional
		// so that a response may consist of the status alone.
		IType t2 = new Any("timeStampToken");
		t2.optional(true);
		((List) value).add(t2);
	}

	public PKIStatusInfo getStatus()
	{
		Object result=((List) value).get(0);
		if (result instanceof ITaggedType)
		    return (PKIStatusInfo)((ITaggedType)result).underlyingType();
		else
		    return (PKIStatusInfo)result;
	}

	public void setStatus(PKIStatusInfo component)
	{
		getStatus().value(component.value());
	}

	public Any getTimeStampToken()
	{
		Object result=((List) value).get(1);
		if (result instanceof ITaggedType)
		    return (Any)((ITaggedType)result).underlyingType();
		else
		    return (Any)result;
	}

	public void setTimeStampToken(Any component)
	{
		getTimeStampToken().value(component.value());
	}

}
