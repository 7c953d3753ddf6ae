/*
 * Models the ten-field ASN.1 SEQUENCE that makes up a certificate body: version, serial number,
 * signature algorithm, issuer and subject names, validity, public key info, two unique IDs and
 * extensions. initInternal appends placeholders in that order, and every getter reads a fixed
 * index from 0 to 9. Adding, removing or reordering a field therefore means renumbering every
 * later getter. Four fields are optional and context-tagged, and the rest are required and
 * untagged.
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

public class CertificateInfo extends Sequence {

    public CertificateInfo() {
        super("", new Tag(16));
    }
    public CertificateInfo(String nameArg) {
        super(nameArg, new Tag(16));
    }

    public CertificateInfo(String nameArg, Tag tagArg) { super(nameArg, tagArg); }

    public CertificateInfo(Sequence initTo) {
        this("", initTo);
    }
    public CertificateInfo(String nameArg, Sequence initTo) {
        this(nameArg, new Tag(16), initTo);
    }
    public CertificateInfo(String nameArg, Tag t, Sequence initTo) {
        super(nameArg, t, (initTo == null) ? null : initTo.value());
    }

    protected void initInternal() {
        super.initInternal();

        // version
        Tag ti = new Tag(128, 0, true);
        IType tii = ti.isExplicit() ? new TaggedType("version", ti, new ASNInteger()) : new ASNInteger("version", ti);
        // The optional placeholder still occupies index 0, which keeps serialNumber at 1. The six
        // required fields added next, at indices 1 to 6, are constructed with only a name and no
        // tag argument.
        tii.optional(true);
        ((List) value).add(tii);

        // serialNumber
        ASNInteger tiii = new ASNInteger("serialNumber");
        ((List) value).add(tiii);

        // signature
        AlgorithmIdentifier t4 = new AlgorithmIdentifier("signature");
        ((List) value).add(t4);

        // issuer
        Name t5 = new Name("issuer");
        ((List) value).add(t5);

        // validity
        Validity t6 = new Validity("validity");
        ((List) value).add(t6);

        // subject
        Name t7 = new Name("subject");
        ((List) value).add(t7);

        // subjectPublicKeyInfo
        SubjectPublicKeyInfo t8 = new SubjectPublicKeyInfo("subjectPublicKeyInfo");
        ((List) value).add(t8);

        // issuerUniqueID
        ti = new Tag(128, 1, false);
        // issuerUniqueID and subjectUniqueID use context tags [1] and [2] without the explicit
        // flag, so the tag goes straight on the BitString. The distinct numbers tell these two
        // optional bit strings apart in an encoding.
        tii = ti.isExplicit() ? new TaggedType("issuerUniqueID", ti, new BitString()) : new BitString("issuerUniqueID", ti);
        tii.optional(true);
        ((List) value).add(tii);

        // subjectUniqueID
        ti = new Tag(128, 2, false);
        tii = ti.isExplicit() ? new TaggedType("subjectUniqueID", ti, new BitString()) : new BitString("subjectUniqueID", ti);
        // Both stay in the list as placeholders at indices 7 and 8 even when absent, so extensions
        // keeps index 9.
        tii.optional(true);
        ((List) value).add(tii);

        // extensions
        ti = new Tag(128, 3, true);
        // extensions uses context tag [3] with the explicit flag, like version, so it is wrapped
        // in a TaggedType around a fresh Extensions and has to be unwrapped on read.
        tii = ti.isExplicit() ? new TaggedType("extensions", ti, new Extensions()) : new Extensions("extensions", ti);
        tii.optional(true);
        ((List) value).add(tii);
    }

    public ASNInteger getVersion() {
        Object tmp = ((List) value).get(0);
        // For the explicitly tagged entry at index 0, this branch returns the inner ASNInteger
        // rather than the wrapper.
        if (tmp instanceof ITaggedType)
            return (ASNInteger) ((ITaggedType) tmp).underlyingType();
        return (ASNInteger) tmp;
    }
    public void setVersion(ASNInteger val) {
        // The value goes into the unwrapped inner integer, so the tag wrapper and its explicit
        // tagging stay in place.
        getVersion().value(val.value());
    }

    public ASNInteger getSerialNumber() {
        Object tmp = ((List) value).get(1);
        if (tmp instanceof ITaggedType)
            return (ASNInteger) ((ITaggedType) tmp).underlyingType();
        return (ASNInteger) tmp;
    }
    public void setSerialNumber(ASNInteger val) {
        getSerialNumber().value(val.value());
    }

    public AlgorithmIdentifier getSignature() {
        Object tmp = ((List) value).get(2);
        if (tmp instanceof ITaggedType)
            return (AlgorithmIdentifier) ((ITaggedType) tmp).underlyingType();
        return (AlgorithmIdentifier) tmp;
    }
    public void setSignature(AlgorithmIdentifier val) {
        getSignature().value(val.value());
    }

    public Name getIssuer() {
        Object tmp = ((List) value).get(3);
        if (tmp instanceof ITaggedType)
            return (Name) ((ITaggedType) tmp).underlyingType();
        return (Name) tmp;
    }
    public void setIssuer(Name val) {
        getIssuer().value(val.value());
    }

    public Validity getValidity() {
        Object tmp = ((List) value).get(4);
        if (tmp instanceof ITaggedType)
            return (Validity) ((ITaggedType) tmp).underlyingType();
        return (Validity) tmp;
    }
    public void setValidity(Validity val) {
        getValidity().value(val.value());
    }

    public Name getSubject() {
        // Issuer at index 3 and subject at index 5 are both Name. Swapping their indices would
        // still cast without error, so only the position separates them.
        Object tmp = ((List) value).get(5);
        if (tmp instanceof ITaggedType)
            return (Name) ((ITaggedType) tmp).underlyingType();
        return (Name) tmp;
    }
    public void setSubject(Name val) {
        getSubject().value(val.value());
    }

    public SubjectPublicKeyInfo getSubjectPublicKeyInfo() {
        Object tmp = ((List) value).get(6);
        if (tmp instanceof ITaggedType)
            return (SubjectPublicKeyInfo) ((ITaggedType) tmp).underlyingType();
        return (SubjectPublicKeyInfo) tmp;
    }
    public void setSubjectPublicKeyInfo(SubjectPublicKeyInfo val) {
        getSubjectPublicKeyInfo().value(val.value());
    }

    public BitString getIssuerUniqueID() {
        Object tmp = ((List) value).get(7);
        if (tmp instanceof ITaggedType)
            return (BitString) ((ITaggedType) tmp).underlyingType();
        return (BitString) tmp;
    }
    public void setIssuerUniqueID(BitString val) {
        getIssuerUniqueID().value(val.value());
    }

    public BitString getSubjectUniqueID() {
        Object tmp = ((List) value).get(8);
        if (tmp instanceof ITaggedType)
            return (BitString) ((ITaggedType) tmp).underlyingType();
        return (BitString) tmp;
    }
    public void setSubjectUniqueID(BitString val) {
        getSubjectUniqueID().value(val.value());
    }

    public Extensions getExtensions() {
        // Index 9 is the last entry, and it is unwrapped from its explicit tag the same way
        // getVersion unwraps index 0.
        Object tmp = ((List) value).get(9);
        if (tmp instanceof ITaggedType)
            return (Extensions) ((ITaggedType) tmp).underlyingType();
        return (Extensions) tmp;
    }
    public void setExtensions(Extensions val) {
        getExtensions().value(val.value());
    }
}
