/*
 * Models a SignerInfo SEQUENCE on the cryptix ASN.1 classes. initInternal fills the inherited
 * value list with seven typed components in a fixed order. Each getter reads its component by list
 * position and unwraps a TaggedType wrapper if one is present. Each setter copies the argument's
 * value into the component already in the list, so the list's element types and order stay the
 * same after construction.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.OctetString;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.TaggedType;

/**
 * Tag(16) is the universal ASN.1 SEQUENCE tag, used by every constructor that does not take a tag.
 */
public class SignerInfo extends Sequence {
    public SignerInfo() {
        super("", new Tag(16));
    }

    public SignerInfo(String name) {
        super(name, new Tag(16));
    }

    public SignerInfo(String name, Tag tag) {
        super(name, tag);
    }

    /**
     * Constructs a new instance of SignerInfo from the specified value.
     */
    public SignerInfo(Sequence v) {
        this("", v);
    }

    /**
     * Constructs a new instance of SignerInfo from the specified value.
     */
    public SignerInfo(String name, Sequence v) {
        this(name, new Tag(16), v);
    }

    /**
     * Constructs a new instance of SignerInfo from the specified value.
     */
    public SignerInfo(String name, Tag tag, Sequence v) {
        // Only the value of v is passed on, not v itself, so the new object takes v's contents
        // under its own name and tag.
        super(name, tag, (v == null) ? null : v.value());
    }

    /*
     * Performs the initial construction of an abstract object.
     */
    protected void initInternal() {
        super.initInternal();

        // The order of the adds below fixes the indexes 0 to 6 that the getters use, so inserting
        // or reordering a field means renumbering every later getter.
        IType field_0 = new ASNInteger("version");

        ((java.util.List)value).add(field_0);

        IType field_1 = new IssuerAndSerialNumber("issuerAndSerialNumber");

        ((java.util.List)value).add(field_1);

        IType field_2 = new AlgorithmIdentifier("digestAlgorithm");

        ((java.util.List)value).add(field_2);

        // Class 128 is context-specific, and false marks the tag as implicit, so this field is
        // encoded as [0] IMPLICIT.
        Tag tag_3 = new Tag(128, 0, false);

        // Because tag_3 is implicit, the second branch runs: the SignedAttributes object itself
        // carries the [0] tag in place of its own tag, and no TaggedType wrapper is built.
        IType field_3 = (tag_3.isExplicit()) ? new TaggedType("signedAttrs", tag_3, new SignedAttributes()) : new SignedAttributes("signedAttrs", tag_3);
        // Being optional lets the sequence leave out signedAttrs, which the [0] tag makes
        // identifiable when present.
        field_3.optional(true);
        ((java.util.List)value).add(field_3);

        IType field_4 = new AlgorithmIdentifier("signatureAlgorithm");

        ((java.util.List)value).add(field_4);

        IType field_5 = new OctetString("signature");

        ((java.util.List)value).add(field_5);

        // As with signedAttrs, this is context-specific and implicit, giving [1] IMPLICIT and the
        // unwrapped branch on the next line.
        Tag tag_6 = new Tag(128, 1, false);

        IType field_6 = (tag_6.isExplicit()) ? new TaggedType("unsignedAttrs", tag_6, new UnsignedAttributes()) : new UnsignedAttributes("unsignedAttrs", tag_6);
        field_6.optional(true);
        ((java.util.List)value).add(field_6);

    }

    public ASNInteger getVersion() {
        java.lang.Object f = ((java.util.List)value).get(0);

        // The ITaggedType check lets the same getter work whether the field was built wrapped or
        // unwrapped; with the tags used here, index 0 is a plain ASNInteger.
        return (f instanceof ITaggedType) ? (ASNInteger)((ITaggedType)f).underlyingType() : (ASNInteger)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setVersion(ASNInteger v) {
        // This overwrites the held integer's value rather than replacing the list element; passing
        // a null v throws NullPointerException when v.value() is called.
        getVersion().value(v.value());
    }


    public IssuerAndSerialNumber getIssuerAndSerialNumber() {
        java.lang.Object f = ((java.util.List)value).get(1);

        return (f instanceof ITaggedType) ? (IssuerAndSerialNumber)((ITaggedType)f).underlyingType() : (IssuerAndSerialNumber)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setIssuerAndSerialNumber(IssuerAndSerialNumber v) {
        getIssuerAndSerialNumber().value(v.value());
    }


    public AlgorithmIdentifier getDigestAlgorithm() {
        java.lang.Object f = ((java.util.List)value).get(2);

        return (f instanceof ITaggedType) ? (AlgorithmIdentifier)((ITaggedType)f).underlyingType() : (AlgorithmIdentifier)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setDigestAlgorithm(AlgorithmIdentifier v) {
        getDigestAlgorithm().value(v.value());
    }


    public SignedAttributes getSignedAttrs() {
        java.lang.Object f = ((java.util.List)value).get(3);

        return (f instanceof ITaggedType) ? (SignedAttributes)((ITaggedType)f).underlyingType() : (SignedAttributes)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setSignedAttrs(SignedAttributes v) {
        getSignedAttrs().value(v.value());
    }


    public AlgorithmIdentifier getSignatureAlgorithm() {
        java.lang.Object f = ((java.util.List)value).get(4);

        return (f instanceof ITaggedType) ? (AlgorithmIdentifier)((ITaggedType)f).underlyingType() : (AlgorithmIdentifier)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setSignatureAlgorithm(AlgorithmIdentifier v) {
        getSignatureAlgorithm().value(v.value());
    }


    public OctetString getSignature() {
        java.lang.Object f = ((java.util.List)value).get(5);

        return (f instanceof ITaggedType) ? (OctetString)((ITaggedType)f).underlyingType() : (OctetString)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setSignature(OctetString v) {
        getSignature().value(v.value());
    }


    public UnsignedAttributes getUnsignedAttrs() {
        java.lang.Object f = ((java.util.List)value).get(6);

        // Index 6 is the last component added in initInternal.
        return (f instanceof ITaggedType) ? (UnsignedAttributes)((ITaggedType)f).underlyingType() : (UnsignedAttributes)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setUnsignedAttrs(UnsignedAttributes v) {
        getUnsignedAttrs().value(v.value());
    }


}
