package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SetOf;
import cryptix.asn1.lang.Tag;

/**
 * A SET OF AttributeValueAssertion, one RDN of a Name.
 */
public class RelativeDistinguishedName extends SetOf
{

	public RelativeDistinguishedName()
	{
		super("", new Tag(17));
	}

	public RelativeDistinguishedName(String name)
	{
		super(name, new Tag(17));
	}

	public RelativeDistinguishedName(String name, Tag tag)
	{
		super(name, tag);
	}

	public RelativeDistinguishedName(SetOf value)
	{
		this("", value);
	}

	public RelativeDistinguishedName(String name, SetOf value)
	{
		this(name, new Tag(17), value);
	}

	public RelativeDistinguishedName(String name, Tag tag, SetOf value)
	{
		super(name, tag, (value == null ? null : value.value()));
	}

	protected void initInternal()
	{
		super.initInternal();

		component = new AttributeValueAssertion("attributeValueAssertion");
	}

	/**
	 * Accepts only AttributeValueAssertion or a subclass of it, and throws ClassCastException otherwise.
	 */
	public void append(Object component)
	{
		if (attributeValueAssertionClass == null)
			attributeValueAssertionClass = loadClass("com.belnonex.pfu.tslib.asn1.AttributeValueAssertion");
		if (!attributeValueAssertionClass.isAssignableFrom(component.getClass()))
			throw new ClassCastException("append()");
		super.append(component);
	}

	static Class attributeValueAssertionClass;

	static Class loadClass(String name)
	{
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
