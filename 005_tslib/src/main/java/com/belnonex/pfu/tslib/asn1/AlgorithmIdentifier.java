/*
 * Models a sequence of an algorithm object identifier and optional parameters of any type. The
 * components sit in a list in declaration order: getAlgorithm reads index 0 and getParameters
 * reads index 1, each unwrapping an ITaggedType wrapper if present. The setters copy a value into
 * the stored component.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.Any;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

public class AlgorithmIdentifier extends Sequence
{
	public AlgorithmIdentifier() { super("", new Tag(16)); }
	public AlgorithmIdentifier(String name) { super(name, new Tag(16)); }
	public AlgorithmIdentifier(String name, Tag tag) { super(name, tag); }

	public AlgorithmIdentifier(final Sequence proto) { this("", proto); }
	public AlgorithmIdentifier(String name, final Sequence proto) { this(name, new Tag(16), proto); }
	public AlgorithmIdentifier(String name, Tag tag, final Sequence proto) { super(name, tag, (null == proto ? null : proto.value())); }

	protected void initInternal()
	{
		super.initInternal();

		/* algorithm */
		ObjectIdentifier algorithm = new ObjectIdentifier("algorithm");
		((List) value).add(algorithm);
		/* parameters */
		IType parameters = new Any("parameters");
		// parameters is flagged optional but is still appended, so the list keeps a slot for it at
		// index 1.
		parameters.optional(true);
		((List) value).add(parameters);
	}

	public ObjectIdentifier getAlgorithm()
	{
		Object v = ((List) value).get(0);

		if (v instanceof ITaggedType) {
			return (ObjectIdentifier)((ITaggedType) v).underlyingType();
		}
		return (ObjectIdentifier)v;
	}

	public void setAlgorithm(final ObjectIdentifier v)
	{
		getAlgorithm().value(v.value());
	}

	public Any getParameters()
	{
		Object v = ((List) value).get(1);

		if (v instanceof ITaggedType) {
			return (Any)((ITaggedType) v).underlyingType();
		}
		return (Any)v;
	}

	/**
	 * The stored Any object is kept and only its value is replaced; a null v throws
	 * NullPointerException.
	 */
	public void setParameters(final Any v)
	{
		getParameters().value(v.value());
	}
}
