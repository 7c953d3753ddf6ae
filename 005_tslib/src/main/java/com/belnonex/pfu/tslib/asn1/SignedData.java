/*
 * Describes CMS SignedData for the codec. initInternal appends the six components in schema order,
 * and the getters read them by index, unwrapping an ITaggedType to its underlying type. Indices 0
 * to 5 therefore depend on that order.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.Any;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.TaggedType;

import java.util.List;

/**
 * The CMS SignedData structure (RFC 5652). The getters read fixed indices, in the order
 * built in initInternal.
 *
 * <pre>
 * SignedData ::= SEQUENCE {
 *     version CMSVersion,
 *     digestAlgorithms DigestAlgorithmIdentifiers,
 *     encapContentInfo EncapsulatedContentInfo,
 *     certificates [0] IMPLICIT CertificateSet OPTIONAL,
 *     crls [1] IMPLICIT RevocationInfoChoices OPTIONAL,
 *     signerInfos SignerInfos }
 * </pre>
 */
public class SignedData extends Sequence
{

	public SignedData()
	{
		// The no-argument form uses an empty name and universal tag 16.
		super("", new Tag(16));
	}

	public SignedData(String name, Tag tag)
	{
		super(name, tag);
	}

	protected void initInternal()
	{
		super.initInternal();

		IType t1 = new ASNInteger("version");
		((List) value).add(t1);
		IType t2 = new DigestAlgorithmIdentifiers("digestAlgorithms");
		((List) value).add(t2);
		IType t3 = new EncapsulatedContentInfo("encapContentInfo");
		((List) value).add(t3);
		// The [0] tag of certificates; its explicit flag decides whether the set is wrapped in a
		// TaggedType or carries the tag itself.
		Tag t4Tag = new Tag(128, 0, false);
		IType t4;
		if (t4Tag.isExplicit()) {
		    t4 = new TaggedType("certificates", t4Tag, new CertificateSet());
		} else {
		    t4 = new CertificateSet("certificates", t4Tag);
		}
		// Optional components still take a slot in the list, which is why signerInfos is read at
		// index 5.
		t4.optional(true);
		((List) value).add(t4);
		Tag t5Tag = new Tag(128, 1, false);
		IType t5;
		if (t5Tag.isExplicit()) {
		    // crls is declared as Any rather than as a typed structure.
		    t5 = new TaggedType("crls", t5Tag, new Any());
		} else {
		    t5 = new Any("crls", t5Tag);
		}
		t5.optional(true);
		((List) value).add(t5);
		IType t6 = new SignerInfos("signerInfos");
		((List) value).add(t6);
	}

	public ASNInteger getVersion()
	{
		Object result=((List) value).get(0);
		if (result instanceof ITaggedType)
		    return (ASNInteger)((ITaggedType)result).underlyingType();
		else
		    return (ASNInteger)result;
	}

	public DigestAlgorithmIdentifiers getDigestAlgorithms()
	{
		Object result=((List) value).get(1);
		if (result instanceof ITaggedType)
		    return (DigestAlgorithmIdentifiers)((ITaggedType)result).underlyingType();
		else
		    return (DigestAlgorithmIdentifiers)result;
	}

	public EncapsulatedContentInfo getEncapContentInfo()
	{
		Object result=((List) value).get(2);
		if (result instanceof ITaggedType)
		    return (EncapsulatedContentInfo)((ITaggedType)result).underlyingType();
		else
		    return (EncapsulatedContentInfo)result;
	}

	public CertificateSet getCertificates()
	{
		// Index 3 is the certificates slot; when it is tagged explicitly, the TaggedType wrapper
		// is unwrapped to reach the CertificateSet.
		Object result=((List) value).get(3);
		if (result instanceof ITaggedType)
		    return (CertificateSet)((ITaggedType)result).underlyingType();
		else
		    return (CertificateSet)result;
	}

	public SignerInfos getSignerInfos()
	{
		// Index 5 skips the certificates and crls slots at 3 and 4.
		Object result=((List) value).get(5);
		if (result instanceof ITaggedType)
		    return (SignerInfos)((ITaggedType)result).underlyingType();
		else
		    return (SignerInfos)result;
	}

}
