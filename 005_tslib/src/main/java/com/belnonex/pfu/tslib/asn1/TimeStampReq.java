/*
 * Models a SEQUENCE (universal tag 16) of six components: version, messageImprint, and the
 * optional reqPolicy, nonce, certReq and extensions. initInternal fills the sequence's component
 * list in a fixed order, and each getter reads its component back by that position, unwrapping a
 * TaggedType slot to the type inside it. Setters never replace a slot; they copy the given
 * component's value into the object already held there, so the slot's name, tag and optional flag
 * stay as initInternal made them.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNBoolean;
import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.TaggedType;

import java.util.List;

public class TimeStampReq extends Sequence
{

	public TimeStampReq()
	{
		super("", new Tag(16));
	}

	public TimeStampReq(String name)
	{
		super(name, new Tag(16));
	}

	public TimeStampReq(String name, Tag tag)
	{
		super(name, tag);
	}

	public TimeStampReq(Sequence value)
	{
		this("", value);
	}

	public TimeStampReq(String name, Sequence value)
	{
		this(name, new Tag(16), value);
	}

	/**
	 * The other Sequence-taking constructors end here; a null value is passed on as null rather
	 * than dereferenced.
	 */
	public TimeStampReq(String name, Tag tag, Sequence value)
	{
		super(name, tag, (value == null ? null : value.value()));
	}

	protected void initInternal()
	{
		super.initInternal();

		// Components are appended in this order after the superclass initialisation; the getters
		// hard-code indices 0 to 5, so reordering or inserting here shifts every getter.
		IType t1 = new ASNInteger("version");
		((List) value).add(t1);
		IType t2 = new MessageImprint("messageImprint");
		((List) value).add(t2);
		IType t3 = new ObjectIdentifier("reqPolicy");
		t3.optional(true);
		((List) value).add(t3);
		IType t4 = new ASNInteger("nonce");
		t4.optional(true);
		((List) value).add(t4);
		IType t5 = new ASNBoolean("certReq");
		t5.optional(true);
		((List) value).add(t5);
	    
		// Extensions gets a tag of class 128, number 0; when the tag reports explicit, the value
		// is wrapped in a TaggedType, otherwise Extensions carries the tag itself, and
		// getExtensions handles both shapes.
		Tag t6Tag = new Tag(128, 0, false);
		IType t6;
		if (t6Tag.isExplicit()) {
		    t6 = new TaggedType("extensions", t6Tag, new Extensions());
		} else {
		    t6 = new Extensions("extensions", t6Tag);
		}
		t6.optional(true);
		((List) value).add(t6);
	    
	}

	public ASNInteger getVersion()
	{
		Object result=((List) value).get(0);
		if (result instanceof ITaggedType)
		    return (ASNInteger)((ITaggedType)result).underlyingType();
		else
		    return (ASNInteger)result;
	}

	public void setVersion(ASNInteger component)
	{
		// A null component fails here with a NullPointerException before anything is written.
		getVersion().value(component.value());
	}

	public MessageImprint getMessageImprint()
	{
		Object result=((List) value).get(1);
		if (result instanceof ITaggedType)
		    return (MessageImprint)((ITaggedType)result).underlyingType();
		else
		    return (MessageImprint)result;
	}

	public void setMessageImprint(MessageImprint component)
	{
		getMessageImprint().value(component.value());
	}

	public ObjectIdentifier getReqPolicy()
	{
		Object result=((List) value).get(2);
		if (result instanceof ITaggedType)
		    return (ObjectIdentifier)((ITaggedType)result).underlyingType();
		else
		    return (ObjectIdentifier)result;
	}

	public void setReqPolicy(ObjectIdentifier component)
	{
		getReqPolicy().value(component.value());
	}

	public ASNInteger getNonce()
	{
		Object result=((List) value).get(3);
		if (result instanceof ITaggedType)
		    return (ASNInteger)((ITaggedType)result).underlyingType();
		else
		    return (ASNInteger)result;
	}

	public void setNonce(ASNInteger component)
	{
		getNonce().value(component.value());
	}

	public ASNBoolean getCertReq()
	{
		Object result=((List) value).get(4);
		if (result instanceof ITaggedType)
		    return (ASNBoolean)((ITaggedType)result).underlyingType();
		else
		    return (ASNBoolean)result;
	}

	public void setCertReq(ASNBoolean component)
	{
		getCertReq().value(component.value());
	}

	public Extensions getExtensions()
	{
		Object result=((List) value).get(5);
		if (result instanceof ITaggedType)
		    return (Extensions)((ITaggedType)result).underlyingType();
		else
		    return (Extensions)result;
	}

	public void setExtensions(Extensions component)
	{
		getExtensions().value(component.value());
	}

}
