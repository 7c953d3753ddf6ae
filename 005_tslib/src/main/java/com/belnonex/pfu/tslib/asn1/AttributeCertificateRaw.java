/*
 * Models the same three-part signed attribute certificate layout as AttributeCertificate, except
 * that the body at index 0 is an Any rather than a parsed AttributeCertificateInfo. initInternal
 * appends the body, signature algorithm and signature bits in that order. The getters read fixed
 * indices and unwrap ITaggedType wrappers, and the setters copy a value into the existing
 * component.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.Any;
import cryptix.asn1.lang.BitString;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

public class AttributeCertificateRaw extends Sequence
{
	public AttributeCertificateRaw() { super("", new Tag(16)); }
	public AttributeCertificateRaw(String name) { super(name, new Tag(16)); }
	public AttributeCertificateRaw(String name, Tag tag) { super(name, tag); }

	public AttributeCertificateRaw(final Sequence proto) { this("", proto); }
	public AttributeCertificateRaw(String name, final Sequence proto) { this(name, new Tag(16), proto); }
	public AttributeCertificateRaw(String name, Tag tag, final Sequence proto) { super(name, tag, (null == proto ? null : proto.value())); }

	protected void initInternal()
	{
		super.initInternal();

		/* acinfo */
		Any acinfo = new Any("acinfo");
		((List) value).add(acinfo);
		/* signatureAlgorithm */
		AlgorithmIdentifier signatureAlgorithm = new AlgorithmIdentifier("signatureAlgorithm");
		((List) value).add(signatureAlgorithm);
		/* signatureValue */
		BitString signatureValue = new BitString("signatureValue");
		((List) value).add(signatureValue);
	}

	/**
	 * Returns the Any object at index 0, not a structured body; callers who need its fields must
	 * decode its value themselves.
	 */
	public Any getAcinfo()
	{
		Object v = ((List) value).get(0);

		if (v instanceof ITaggedType) {
			return (Any)((ITaggedType) v).underlyingType();
		}
		return (Any)v;
	}

	public void setAcinfo(final Any v)
	{
		getAcinfo().value(v.value());
	}

	public AlgorithmIdentifier getSignatureAlgorithm()
	{
		Object v = ((List) value).get(1);

		if (v instanceof ITaggedType) {
			return (AlgorithmIdentifier)((ITaggedType) v).underlyingType();
		}
		return (AlgorithmIdentifier)v;
	}

	public void setSignatureAlgorithm(final AlgorithmIdentifier v)
	{
		getSignatureAlgorithm().value(v.value());
	}

	public BitString getSignatureValue()
	{
		Object v = ((List) value).get(2);

		if (v instanceof ITaggedType) {
			return (BitString)((ITaggedType) v).underlyingType();
		}
		return (BitString)v;
	}

	/**
	 * A null v throws NullPointerException; only the value of the bits is copied.
	 */
	public void setSignatureValue(final BitString v)
	{
		getSignatureValue().value(v.value());
	}
}
