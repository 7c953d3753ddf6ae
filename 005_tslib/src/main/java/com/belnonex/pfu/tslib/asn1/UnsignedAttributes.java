/*
 * Models a SET OF (universal tag 17) whose element template is an Attribute; append rejects
 * anything that is not an Attribute or a subclass of it with a ClassCastException before passing
 * it to SetOf.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SetOf;
import cryptix.asn1.lang.Tag;

public class UnsignedAttributes extends SetOf
{

	public UnsignedAttributes()
	{
		super("", new Tag(17));
	}

	public UnsignedAttributes(String name)
	{
		super(name, new Tag(17));
	}

	public UnsignedAttributes(String name, Tag tag)
	{
		super(name, tag);
	}

	public UnsignedAttributes(SetOf value)
	{
		this("", value);
	}

	public UnsignedAttributes(String name, SetOf value)
	{
		this(name, new Tag(17), value);
	}

	public UnsignedAttributes(String name, Tag tag, SetOf value)
	{
		super(name, tag, (value == null ? null : value.value()));
	}

	protected void initInternal()
	{
		super.initInternal();

		component = new Attribute("attribute");
	}

	public void append(Object component)
	{
		// A null component fails at getClass() with a NullPointerException.
		if (!((attributeClass != null)
				? attributeClass
				: (attributeClass =
						classForName("com.belnonex.pfu.tslib.asn1.Attribute")))
				.isAssignableFrom(component.getClass()))
			throw new ClassCastException("append()");
		super.append(component);
	}

	// Lazily resolved Attribute class used to check appended elements.
	static Class attributeClass;
	/**
	 * Wraps the checked ClassNotFoundException in a NoClassDefFoundError so that the lazy lookup
	 * in append needs no throws clause.
	 */
	static Class classForName(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

}
