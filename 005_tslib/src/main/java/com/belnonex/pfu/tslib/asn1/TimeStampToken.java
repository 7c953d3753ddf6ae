/*
 * Gives ContentInfo a second name: every constructor forwards its arguments unchanged to the
 * matching ContentInfo constructor, and no components, tags or methods are added.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.Tag;

public class TimeStampToken extends ContentInfo
{

	public TimeStampToken()
	{
		super();
	}

	public TimeStampToken(String name)
	{
		super(name);
	}

	public TimeStampToken(String name, Tag tag)
	{
		super(name, tag);
	}

	public TimeStampToken(ContentInfo value)
	{
		super(value);
	}

	public TimeStampToken(String name, ContentInfo value)
	{
		super(name, value);
	}

	public TimeStampToken(String name, Tag tag, ContentInfo value)
	{
		super(name, tag, value);
	}

}
