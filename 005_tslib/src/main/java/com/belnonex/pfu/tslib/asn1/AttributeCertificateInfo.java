/*
 * Models the body of an attribute certificate as a nine-component sequence: version, holder,
 * issuer, signature algorithm, serial number, validity period, attributes, issuer unique ID and
 * extensions. initInternal appends them in that order, and each getter reads a fixed index from 0
 * to 8, unwrapping an ITaggedType wrapper when one holds the component. The setters copy a value
 * into the existing component. Only the last two components are marked optional, and only the
 * issuer is given a Tag of its own here.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.BitString;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.TaggedType;

import java.util.List;

public class AttributeCertificateInfo extends Sequence
{
	public AttributeCertificateInfo() { super("", new Tag(16)); }
	public AttributeCertificateInfo(String name) { super(name, new Tag(16)); }
	public AttributeCertificateInfo(String name, Tag tag) { super(name, tag); }

	public AttributeCertificateInfo(final Sequence proto) { this("", proto); }
	public AttributeCertificateInfo(String name, final Sequence proto) { this(name, new Tag(16), proto); }
	public AttributeCertificateInfo(String name, Tag tag, final Sequence proto) { super(name, tag, (null == proto ? null : proto.value())); }

	protected void initInternal()
	{
		super.initInternal();

		// type1 and tag1 are scratch variables reused for the tagged and optional entries.
		IType type1;
		Tag tag1;

		/* version */
		ASNInteger version = new ASNInteger("version");
		((List) value).add(version);
		/* holder */
		Holder holder = new Holder("holder");
		((List) value).add(holder);
		/* issuer */
		tag1 = new Tag(128, 0, false);
		// isExplicit() decides the issuer's form: an explicit tag wraps a fresh V2Form in a
		// TaggedType, otherwise the V2Form itself takes tag1; getIssuer unwraps either form.
		if (tag1.isExplicit()) {
			type1 = new TaggedType("issuer", tag1, new V2Form());
		} else {
			type1 = new V2Form("issuer", tag1);
		}
		((List) value).add(type1);
		/* signature */
		AlgorithmIdentifier signature = new AlgorithmIdentifier("signature");
		((List) value).add(signature);
		/* serialNumber */
		ASNInteger serialNumber = new ASNInteger("serialNumber");
		((List) value).add(serialNumber);
		/* attrCertValidityPeriod */
		AttCertValidityPeriod attrCertValidityPeriod = new AttCertValidityPeriod("attrCertValidityPeriod");
		((List) value).add(attrCertValidityPeriod);
		/* attributes */
		TacAttr attributes = new TacAttr("attributes");
		((List) value).add(attributes);
		/* issuerUniqueID */
		type1 = new BitString("issuerUniqueID");
		// issuerUniqueID and extensions are optional but still appended, so indices 7 and 8 keep
		// their positions.
		type1.optional(true);
		((List) value).add(type1);
		/* extensions */
		type1 = new Extensions("extensions");
		type1.optional(true);
		((List) value).add(type1);
	}

	/**
	 * Index 0; every getter here depends on the add order in initInternal.
	 */
	public ASNInteger getVersion()
	{
		Object v = ((List) value).get(0);

		if (v instanceof ITaggedType) {
			return (ASNInteger)((ITaggedType) v).underlyingType();
		}
		return (ASNInteger)v;
	}

	public void setVersion(final ASNInteger v)
	{
		getVersion().value(v.value());
	}

	public Holder getHolder()
	{
		Object v = ((List) value).get(1);

		if (v instanceof ITaggedType) {
			return (Holder)((ITaggedType) v).underlyingType();
		}
		return (Holder)v;
	}

	public void setHolder(final Holder v)
	{
		getHolder().value(v.value());
	}

	/**
	 * Index 2 holds either a TaggedType or a V2Form, depending on the branch taken in
	 * initInternal; both cases yield the V2Form.
	 */
	public V2Form getIssuer()
	{
		Object v = ((List) value).get(2);

		if (v instanceof ITaggedType) {
			return (V2Form)((ITaggedType) v).underlyingType();
		}
		return (V2Form)v;
	}

	/**
	 * Copies v's value into the stored V2Form; a null v throws NullPointerException.
	 */
	public void setIssuer(final V2Form v)
	{
		getIssuer().value(v.value());
	}

	public AlgorithmIdentifier getSignature()
	{
		Object v = ((List) value).get(3);

		if (v instanceof ITaggedType) {
			return (AlgorithmIdentifier)((ITaggedType) v).underlyingType();
		}
		return (AlgorithmIdentifier)v;
	}

	public void setSignature(final AlgorithmIdentifier v)
	{
		getSignature().value(v.value());
	}

	public ASNInteger getSerialNumber()
	{
		Object v = ((List) value).get(4);

		if (v instanceof ITaggedType) {
			return (ASNInteger)((ITaggedType) v).underlyingType();
		}
		return (ASNInteger)v;
	}

	public void setSerialNumber(final ASNInteger v)
	{
		getSerialNumber().value(v.value());
	}

	public AttCertValidityPeriod getAttrCertValidityPeriod()
	{
		Object v = ((List) value).get(5);

		if (v instanceof ITaggedType) {
			return (AttCertValidityPeriod)((ITaggedType) v).underlyingType();
		}
		return (AttCertValidityPeriod)v;
	}

	public void setAttrCertValidityPeriod(final AttCertValidityPeriod v)
	{
		getAttrCertValidityPeriod().value(v.value());
	}

	/**
	 * Returns the stored TacAttr object at index 6 itself, so edits made through it change this
	 * structure.
	 */
	public TacAttr getAttributes()
	{
		Object v = ((List) value).get(6);

		if (v instanceof ITaggedType) {
			return (TacAttr)((ITaggedType) v).underlyingType();
		}
		return (TacAttr)v;
	}

	public void setAttributes(final TacAttr v)
	{
		getAttributes().value(v.value());
	}

	public BitString getIssuerUniqueID()
	{
		Object v = ((List) value).get(7);

		if (v instanceof ITaggedType) {
			return (BitString)((ITaggedType) v).underlyingType();
		}
		return (BitString)v;
	}

	public void setIssuerUniqueID(final BitString v)
	{
		getIssuerUniqueID().value(v.value());
	}

	/**
	 * Index 8 is the last slot; adding a component earlier in initInternal would shift this index
	 * and every later one.
	 */
	public Extensions getExtensions()
	{
		Object v = ((List) value).get(8);

		if (v instanceof ITaggedType) {
			return (Extensions)((ITaggedType) v).underlyingType();
		}
		return (Extensions)v;
	}

	/**
	 * The stored Extensions object is kept and only its value is replaced.
	 */
	public void setExtensions(final Extensions v)
	{
		getExtensions().value(v.value());
	}
}
