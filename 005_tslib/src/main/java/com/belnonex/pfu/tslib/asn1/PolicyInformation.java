package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.SequenceOf;
import cryptix.asn1.lang.Tag;

import java.util.List;

/**
 * PolicyInformation of RFC 5280: policyIdentifier at index 0, optional policyQualifiers at 1.
 *
 * <pre>
 * PolicyInformation ::= SEQUENCE {
 *     policyIdentifier CertPolicyId,
 *     policyQualifiers SEQUENCE SIZE (1..MAX) OF PolicyQualifierInfo OPTIONAL }
 * </pre>
 */
public class PolicyInformation extends Sequence
{

	public PolicyInformation()
	{
		super("", new Tag(16));
	}

	public PolicyInformation(String name)
	{
		super(name, new Tag(16));
	}

	public PolicyInformation(String name, Tag tag)
	{
		super(name, tag);
	}

	public PolicyInformation(Sequence value)
	{
		this("", value);
	}

	public PolicyInformation(String name, Sequence value)
	{
		this(name, new Tag(16), value);
	}

	public PolicyInformation(String name, Tag tag, Sequence value)
	{
		super(name, tag, (value == null ? null : value.value()));
	}

	protected void initInternal()
	{
		super.initInternal();

		IType t1 = new ObjectIdentifier("policyIdentifier");
		((List) value).add(t1);
		IType t2 = new PolicyQualifiers("policyQualifiers");
		t2.optional(true);
		((List) value).add(t2);
	}

	public ObjectIdentifier getPolicyIdentifier()
	{
		Object result=((List) value).get(0);
		if (result instanceof ITaggedType)
		    return (ObjectIdentifier)((ITaggedType)result).underlyingType();
		else
		    return (ObjectIdentifier)result;
	}

	public void setPolicyIdentifier(ObjectIdentifier component)
	{
		getPolicyIdentifier().value(component.value());
	}

	public PolicyQualifiers getPolicyQualifiers()
	{
		Object result=((List) value).get(1);
		if (result instanceof ITaggedType)
		    return (PolicyQualifiers)((ITaggedType)result).underlyingType();
		else
		    return (PolicyQualifiers)result;
	}

	public void setPolicyQualifiers(PolicyQualifiers component)
	{
		getPolicyQualifiers().value(component.value());
	}

	/**
	 * The SEQUENCE OF PolicyQualifierInfo held at index 1.
	 */
	public static class PolicyQualifiers extends SequenceOf
	{
		public PolicyQualifiers(String name)
		{
			super(name, new Tag(16));
		}

		public PolicyQualifiers(String name, Tag tag)
		{
			super(name, tag);
		}

		protected void initInternal()
		{
			super.initInternal();

			component = new PolicyQualifierInfo("policyQualifierInfo");
		}
	}

}
