/*
 * An ASN.1 SET OF with universal tag 17 whose element template, set in initInternal, is
 * AttributeValueAssertion; the second constructor takes another tag from the caller.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SetOf;
import cryptix.asn1.lang.Tag;

/**
 * A SET OF AttributeValueAssertion, one RDN of a Name.
 */
public class RelativeDistinguishedName extends SetOf
{

	public RelativeDistinguishedName(String name)
	{
		super(name, new Tag(17));
	}

	public RelativeDistinguishedName(String name, Tag tag)
	{
		super(name, tag);
	}

	protected void initInternal()
	{
		super.initInternal();

		component = new AttributeValueAssertion("attributeValueAssertion");
	}
}
