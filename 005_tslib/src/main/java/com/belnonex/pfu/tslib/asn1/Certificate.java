/*
 * Models an ASN.1 SEQUENCE of three required parts: a CertificateInfo body, an AlgorithmIdentifier
 * and a BitString signature. initInternal adds them at indices 0, 1 and 2, and each getter reads
 * its index, unwrapping a tagged wrapper if there is one. Setters pass the argument's value into
 * the entry the matching getter returns.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.BitString;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

public class Certificate extends Sequence {

    public Certificate() {
        super("", new Tag(16));
    }
    public Certificate(String nameArg) {
        super(nameArg, new Tag(16));
    }

    public Certificate(String nameArg, Tag tagArg) { super(nameArg, tagArg); }

    public Certificate(Sequence initTo) {
        this("", initTo);
    }
    public Certificate(String nameArg, Sequence initTo) {
        this(nameArg, new Tag(16), initTo);
    }
    public Certificate(String nameArg, Tag t, Sequence initTo) {
        super(nameArg, t, (initTo == null) ? null : initTo.value());
    }

    protected void initInternal() {
        // Components are appended in encoding order, and none is marked optional, so all three are
        // expected in an encoding.
        super.initInternal();

        // certificateInfo
        CertificateInfo ti = new CertificateInfo("certificateInfo");
        ((List) value).add(ti);

        // signatureAlgorithm
        AlgorithmIdentifier tii = new AlgorithmIdentifier("signatureAlgorithm");
        ((List) value).add(tii);

        // signature
        BitString tiii = new BitString("signature");
        ((List) value).add(tiii);
    }

    public CertificateInfo getCertificateInfo() {
        // Index 0 is the body; its own getters reach the fields inside it, for example getSubject
        // at index 5.
        Object tmp = ((List) value).get(0);
        if (tmp instanceof ITaggedType)
            return (CertificateInfo) ((ITaggedType) tmp).underlyingType();
        return (CertificateInfo) tmp;
    }
    public void setCertificateInfo(CertificateInfo val) {
        // The value is copied into the existing body, so the list keeps the same CertificateInfo
        // instance that getCertificateInfo returned before.
        getCertificateInfo().value(val.value());
    }

    public AlgorithmIdentifier getSignatureAlgorithm() {
        Object tmp = ((List) value).get(1);
        if (tmp instanceof ITaggedType)
            return (AlgorithmIdentifier) ((ITaggedType) tmp).underlyingType();
        return (AlgorithmIdentifier) tmp;
    }
    public void setSignatureAlgorithm(AlgorithmIdentifier val) {
        getSignatureAlgorithm().value(val.value());
    }

    public BitString getSignature() {
        Object tmp = ((List) value).get(2);
        if (tmp instanceof ITaggedType)
            return (BitString) ((ITaggedType) tmp).underlyingType();
        return (BitString) tmp;
    }
    public void setSignature(BitString val) {
        getSignature().value(val.value());
    }
}
