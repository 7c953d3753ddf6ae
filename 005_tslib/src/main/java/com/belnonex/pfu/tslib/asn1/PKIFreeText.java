package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SequenceOf;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.UniversalString;

/**
 * PKIFreeText of RFC 3161: a SEQUENCE OF UTF8String, each item read as a UniversalString.
 */
public class PKIFreeText extends SequenceOf
{

	public PKIFreeText(String name)
	{
		super(name, new Tag(16));
	}

	protected void initInternal()
	{
		super.initInternal();

		component = new UniversalString("freeText");
	}
}
