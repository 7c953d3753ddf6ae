package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.BitString;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

/**
 * SEQUENCE of algorithm at index 0 and subjectPublicKey at index 1. Both are required and neither
 * is tagged.
 */
public class SubjectPublicKeyInfo extends Sequence {
    public SubjectPublicKeyInfo() {
        super("", new Tag(16));
    }

    public SubjectPublicKeyInfo(String name) {
        super(name, new Tag(16));
    }

    public SubjectPublicKeyInfo(String name, Tag tag) {
        super(name, tag);
    }

    /**
     * Constructs a new instance of SubjectPublicKeyInfo from the specified value.
     */
    public SubjectPublicKeyInfo(Sequence v) {
        this("", v);
    }

    /**
     * Constructs a new instance of SubjectPublicKeyInfo from the specified value.
     */
    public SubjectPublicKeyInfo(String name, Sequence v) {
        this(name, new Tag(16), v);
    }

    /**
     * Constructs a new instance of SubjectPublicKeyInfo from the specified value.
     */
    public SubjectPublicKeyInfo(String name, Tag tag, Sequence v) {
        // A null v gives a null value to the parent. Otherwise the new object takes v's value.
        super(name, tag, (v == null) ? null : v.value());
    }

    /*
     * Performs the initial construction of an abstract object.
     */
    protected void initInternal() {
        super.initInternal();

        IType field_0 = new AlgorithmIdentifier("algorithm");

        ((java.util.List)value).add(field_0);

        // The key is held as a BIT STRING and is not parsed here.
        IType field_1 = new BitString("subjectPublicKey");

        ((java.util.List)value).add(field_1);

    }

    public AlgorithmIdentifier getAlgorithm() {
        java.lang.Object f = ((java.util.List)value).get(0);

        // Unwraps a TaggedType if present. Otherwise the element is cast directly.
        return (f instanceof ITaggedType) ? (AlgorithmIdentifier)((ITaggedType)f).underlyingType() : (AlgorithmIdentifier)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setAlgorithm(AlgorithmIdentifier v) {
        // Copies into the existing field, keeping its name and tag. A null v throws
        // NullPointerException.
        getAlgorithm().value(v.value());
    }


    public BitString getSubjectPublicKey() {
        java.lang.Object f = ((java.util.List)value).get(1);

        return (f instanceof ITaggedType) ? (BitString)((ITaggedType)f).underlyingType() : (BitString)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setSubjectPublicKey(BitString v) {
        getSubjectPublicKey().value(v.value());
    }


}
