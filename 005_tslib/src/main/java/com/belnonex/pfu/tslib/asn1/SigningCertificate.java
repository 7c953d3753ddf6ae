package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.Any;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

/**
 * SEQUENCE of certs, which is required at index 0, and policies, which is optional at index 1.
 * Both getters depend on this order.
 */
public class SigningCertificate extends Sequence {
    public SigningCertificate() {
        super("", new Tag(16));
    }

    public SigningCertificate(String name) {
        super(name, new Tag(16));
    }

    public SigningCertificate(String name, Tag tag) {
        super(name, tag);
    }

    /**
     * Constructs a new instance of SigningCertificate from the specified value.
     */
    public SigningCertificate(Sequence v) {
        this("", v);
    }

    /**
     * Constructs a new instance of SigningCertificate from the specified value.
     */
    public SigningCertificate(String name, Sequence v) {
        this(name, new Tag(16), v);
    }

    /**
     * Constructs a new instance of SigningCertificate from the specified value.
     */
    public SigningCertificate(String name, Tag tag, Sequence v) {
        // A null v gives a null value to the parent. Otherwise the new object takes v's value.
        super(name, tag, (v == null) ? null : v.value());
    }

    /*
     * Performs the initial construction of an abstract object.
     */
    protected void initInternal() {
        super.initInternal();

        IType field_0 = new ESSCertIDs("certs");

        ((java.util.List)value).add(field_0);

        // policies is held as an untyped Any, so its content is not parsed into a typed structure
        // here.
        IType field_1 = new Any("policies");
        field_1.optional(true);
        ((java.util.List)value).add(field_1);

    }

    public ESSCertIDs getCerts() {
        java.lang.Object f = ((java.util.List)value).get(0);

        return (f instanceof ITaggedType) ? (ESSCertIDs)((ITaggedType)f).underlyingType() : (ESSCertIDs)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setCerts(ESSCertIDs v) {
        // Copies into the existing field, keeping its name and tag. A null v throws
        // NullPointerException.
        getCerts().value(v.value());
    }


    public Any getPolicies() {
        java.lang.Object f = ((java.util.List)value).get(1);

        return (f instanceof ITaggedType) ? (Any)((ITaggedType)f).underlyingType() : (Any)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setPolicies(Any v) {
        getPolicies().value(v.value());
    }


}
