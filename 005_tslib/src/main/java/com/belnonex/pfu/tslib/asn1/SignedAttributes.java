package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.Tag;

/**
 * A SET OF Attribute (RFC 5652 SignedAttributes), the same structure as UnsignedAttributes.
 */
public class SignedAttributes extends UnsignedAttributes
{

	public SignedAttributes()
	{
	}

	public SignedAttributes(String name, Tag tag)
	{
		super(name, tag);
	}
}
