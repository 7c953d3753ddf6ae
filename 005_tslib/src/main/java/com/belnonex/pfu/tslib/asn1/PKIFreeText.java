package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SequenceOf;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.UniversalString;

/**
 * PKIFreeText of RFC 3161: a SEQUENCE OF UTF8String, each item read as a UniversalString.
 */
public class PKIFreeText extends SequenceOf
{

	public PKIFreeText()
	{
		super("", new Tag(16));
	}

	public PKIFreeText(String name)
	{
		super(name, new Tag(16));
	}

	public PKIFreeText(String name, Tag tag)
	{
		super(name, tag);
	}

	public PKIFreeText(SequenceOf value)
	{
		this("", value);
	}

	public PKIFreeText(String name, SequenceOf value)
	{
		this(name, new Tag(16), value);
	}

	public PKIFreeText(String name, Tag tag, SequenceOf value)
	{
		super(name, tag, (value == null ? null : value.value()));
	}

	protected void initInternal()
	{
		super.initInternal();

		component = new UniversalString("freeText");
	}

	/**
	 * Accepts only UniversalString or a subclass of it, and throws ClassCastException otherwise.
	 */
	public void append(Object component)
	{
		if (universalStringClass == null)
			universalStringClass = loadClass("cryptix.asn1.lang.UniversalString");
		if (!universalStringClass.isAssignableFrom(component.getClass()))
			throw new ClassCastException("append()");
		super.append(component);
	}

	static Class universalStringClass;

	static Class loadClass(String name)
	{
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
