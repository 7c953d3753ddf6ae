/*
 * Models a signed attribute certificate as a three-part sequence: the structured certificate body
 * (AttributeCertificateInfo), the signature algorithm and the signature bits. initInternal fixes
 * them at indices 0 to 2, and the getters read those positions while unwrapping ITaggedType
 * wrappers. The setters copy a value into the existing component. AttributeCertificateRaw has the
 * same layout but keeps the body as Any.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.BitString;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

public class AttributeCertificate extends Sequence
{
	public AttributeCertificate() { super("", new Tag(16)); }
	public AttributeCertificate(String name) { super(name, new Tag(16)); }
	public AttributeCertificate(String name, Tag tag) { super(name, tag); }

	public AttributeCertificate(final Sequence proto) { this("", proto); }
	public AttributeCertificate(String name, final Sequence proto) { this(name, new Tag(16), proto); }
	public AttributeCertificate(String name, Tag tag, final Sequence proto) { super(name, tag, (null == proto ? null : proto.value())); }

	protected void initInternal()
	{
		super.initInternal();

		/* acinfo */
		AttributeCertificateInfo acinfo = new AttributeCertificateInfo("acinfo");
		((List) value).add(acinfo);
		/* signatureAlgorithm */
		AlgorithmIdentifier signatureAlgorithm = new AlgorithmIdentifier("signatureAlgorithm");
		((List) value).add(signatureAlgorithm);
		/* signatureValue */
		BitString signatureValue = new BitString("signatureValue");
		((List) value).add(signatureValue);
	}

	/**
	 * Returns the nested structure itself, so calls such as getAcinfo().getHolder() reach its
	 * fields directly.
	 */
	public AttributeCertificateInfo getAcinfo()
	{
		Object v = ((List) value).get(0);

		if (v instanceof ITaggedType) {
			return (AttributeCertificateInfo)((ITaggedType) v).underlyingType();
		}
		return (AttributeCertificateInfo)v;
	}

	public void setAcinfo(final AttributeCertificateInfo v)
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

	/**
	 * Index 2 holds the signature bits; moving an add in initInternal would silently retarget this
	 * getter.
	 */
	public BitString getSignatureValue()
	{
		Object v = ((List) value).get(2);

		if (v instanceof ITaggedType) {
			return (BitString)((ITaggedType) v).underlyingType();
		}
		return (BitString)v;
	}

	/**
	 * Copies only v's value into the stored BitString; a null v throws NullPointerException.
	 */
	public void setSignatureValue(final BitString v)
	{
		getSignatureValue().value(v.value());
	}
}
