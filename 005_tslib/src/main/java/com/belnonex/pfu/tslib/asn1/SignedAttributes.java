package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SetOf;
import cryptix.asn1.lang.Tag;

/**
 * A SET OF Attribute (RFC 5652 SignedAttributes). Tag number 17 is the ASN.1 universal SET tag.
 */
public class SignedAttributes extends SetOf
{

	public SignedAttributes()
	{
		super("", new Tag(17));
	}

	public SignedAttributes(String name)
	{
		super(name, new Tag(17));
	}

	public SignedAttributes(String name, Tag tag)
	{
		super(name, tag);
	}

	public SignedAttributes(SetOf value)
	{
		this("", value);
	}

	public SignedAttributes(String name, SetOf value)
	{
		this(name, new Tag(17), value);
	}

	public SignedAttributes(String name, Tag tag, SetOf value)
	{
		super(name, tag, (value == null ? null : value.value()));
	}

	protected void initInternal()
	{
		super.initInternal();

		component = new Attribute("attribute");
	}

	/**
	 * Accepts only Attribute or a subclass of it, and throws ClassCastException otherwise.
	 */
	public void append(Object component)
	{
		if (attributeClass == null)
			attributeClass = loadClass("com.belnonex.pfu.tslib.asn1.Attribute");
		if (!attributeClass.isAssignableFrom(component.getClass()))
			throw new ClassCastException("append()");
		super.append(component);
	}

	static Class attributeClass;

	static Class loadClass(String name)
	{
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
