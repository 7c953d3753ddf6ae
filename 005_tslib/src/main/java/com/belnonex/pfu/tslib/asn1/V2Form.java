/*
 * Models a SEQUENCE of a mandatory GeneralNames issuerName and two optional components,
 * baseCertificateID and objectDigestInfo, both kept as untyped Any values. initInternal appends
 * them at indices 0, 1 and 2, which the getters read back, unwrapping a TaggedType where the tag
 * made one. Setters copy the given value into the existing component.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.Any;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.TaggedType;

import java.util.List;

public class V2Form extends Sequence
{

	public V2Form()
	{
		super("", new Tag(16));
	}

	public V2Form(String name)
	{
		super(name, new Tag(16));
	}

	public V2Form(String name, Tag tag)
	{
		super(name, tag);
	}

	public V2Form(Sequence value)
	{
		this("", value);
	}

	public V2Form(String name, Sequence value)
	{
		this(name, new Tag(16), value);
	}

	public V2Form(String name, Tag tag, Sequence value)
	{
		super(name, tag, (value == null ? null : value.value()));
	}

	protected void initInternal()
	{
		super.initInternal();

		IType t1 = new GeneralNames("issuerName");
		((List) value).add(t1);
	    
		// Tag numbers 0 and 1 under class 128 tell the two optional Any components apart; without
		// them, an absent baseCertificateID would leave objectDigestInfo indistinguishable from
		// it.
		Tag t2Tag = new Tag(128, 0, true);
		IType t2;
		if (t2Tag.isExplicit()) {
		    t2 = new TaggedType("baseCertificateID", t2Tag, new Any());
		} else {
		    t2 = new Any("baseCertificateID", t2Tag);
		}
		t2.optional(true);
		((List) value).add(t2);
	    
		Tag t3Tag = new Tag(128, 1, true);
		IType t3;
		if (t3Tag.isExplicit()) {
		    t3 = new TaggedType("objectDigestInfo", t3Tag, new Any());
		} else {
		    t3 = new Any("objectDigestInfo", t3Tag);
		}
		t3.optional(true);
		((List) value).add(t3);
	}

	public GeneralNames getIssuerName()
	{
		Object result=((List) value).get(0);
		if (result instanceof ITaggedType)
		    return (GeneralNames)((ITaggedType)result).underlyingType();
		else
		    return (GeneralNames)result;
	}

	public void setIssuerName(GeneralNames component)
	{
		getIssuerName().value(component.value());
	}

	public Any getBaseCertificateID()
	{
		Object result=((List) value).get(1);
		// With an explicit tag this slot holds a TaggedType, so the Any returned is the inner
		// value, not the object stored in the list.
		if (result instanceof ITaggedType)
		    return (Any)((ITaggedType)result).underlyingType();
		else
		    return (Any)result;
	}

	public void setBaseCertificateID(Any component)
	{
		getBaseCertificateID().value(component.value());
	}

	public Any getObjectDigestInfo()
	{
		Object result=((List) value).get(2);
		if (result instanceof ITaggedType)
		    return (Any)((ITaggedType)result).underlyingType();
		else
		    return (Any)result;
	}

	public void setObjectDigestInfo(Any component)
	{
		getObjectDigestInfo().value(component.value());
	}

}
