package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.IA5String;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

/**
 * PolicyQualifierInfo of RFC 5280. Only a CPS pointer (an IA5String qualifier) is held, at index 1;
 * a qualifier of another type (a UserNotice) leaves it absent.
 *
 * <pre>
 * PolicyQualifierInfo ::= SEQUENCE {
 *     policyQualifierId PolicyQualifierId,
 *     qualifier ANY DEFINED BY policyQualifierId }
 * </pre>
 */
public class PolicyQualifierInfo extends Sequence
{

	public PolicyQualifierInfo(String name)
	{
		super(name, new Tag(16));
	}

	public PolicyQualifierInfo(String name, Tag tag)
	{
		super(name, tag);
	}

	protected void initInternal()
	{
		super.initInternal();

		IType t1 = new ObjectIdentifier("policyQualifierId");
		((List) value).add(t1);
		IType t2 = new IA5String("cPSuri");
		t2.optional(true);
		((List) value).add(t2);
	}

	public ObjectIdentifier getPolicyQualifierId()
	{
		Object result=((List) value).get(0);
		if (result instanceof ITaggedType)
		    return (ObjectIdentifier)((ITaggedType)result).underlyingType();
		else
		    return (ObjectIdentifier)result;
	}

	public IA5String getCPSuri()
	{
		Object result=((List) value).get(1);
		if (result instanceof ITaggedType)
		    return (IA5String)((ITaggedType)result).underlyingType();
		else
		    return (IA5String)result;
	}

}
