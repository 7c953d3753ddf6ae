/*
 * Describes PolicyInformation for the codec. initInternal lists the identifier and the optional
 * qualifier list in order, and the getters read indices 0 and 1, unwrapping any ITaggedType first.
 * The nested PolicyQualifiers names PolicyQualifierInfo as its element type.
 */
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

	public PolicyInformation(String name)
	{
		super(name, new Tag(16));
	}

	/**
	 * Lets an enclosing structure give this sequence a tag other than universal 16.
	 */
	public PolicyInformation(String name, Tag tag)
	{
		super(name, tag);
	}

	protected void initInternal()
	{
		super.initInternal();

		IType t1 = new ObjectIdentifier("policyIdentifier");
		((List) value).add(t1);
		// Optional, so an encoding without qualifiers still matches.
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

	public PolicyQualifiers getPolicyQualifiers()
	{
		Object result=((List) value).get(1);
		if (result instanceof ITaggedType)
		    return (PolicyQualifiers)((ITaggedType)result).underlyingType();
		else
		    return (PolicyQualifiers)result;
	}

	/**
	 * The SEQUENCE OF PolicyQualifierInfo held at index 1.
	 */
	public static class PolicyQualifiers extends SequenceOf
	{
		/**
		 * A SEQUENCE OF with universal tag 16; initInternal sets the element template in
		 * component.
		 */
		public PolicyQualifiers(String name)
		{
			super(name, new Tag(16));
		}

		protected void initInternal()
		{
			super.initInternal();

			// The element template for every entry of the list.
			component = new PolicyQualifierInfo("policyQualifierInfo");
		}
	}

}
