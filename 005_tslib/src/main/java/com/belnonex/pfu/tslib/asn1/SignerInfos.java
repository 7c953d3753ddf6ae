package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SetOf;
import cryptix.asn1.lang.Tag;

/**
 * SET OF SignerInfo. The template set in initInternal and the check in append keep every member a
 * SignerInfo.
 */
public class SignerInfos extends SetOf {
    public SignerInfos() {
        // Universal tag 17 is the ASN.1 SET tag.
        super("", new Tag(17));
    }

    public SignerInfos(String name) {
        super(name, new Tag(17));
    }

    public SignerInfos(String name, Tag tag) {
        super(name, tag);
    }

    /**
     * Constructs a new instance of SignerInfos from the specified value.
     */
    public SignerInfos(SetOf v) {
        this("", v);
    }

    /**
     * Constructs a new instance of SignerInfos from the specified value.
     */
    public SignerInfos(String name, SetOf v) {
        this(name, new Tag(17), v);
    }

    /**
     * Constructs a new instance of SignerInfos from the specified value.
     */
    public SignerInfos(String name, Tag tag, SetOf v) {
        super(name, tag, (v == null) ? null : v.value());
    }

    /*
     * Performs the initial construction of an abstract object.
     */
    protected void initInternal() {
        super.initInternal();

        component = new SignerInfo("signerInfo");
    }

    /**
     * Filled on the first append and reused after that, so the class lookup happens only once.
     */
    static Class signerInfoClass;

    /**
     * Appends the given object to the existing set.
     * If the object isn't compatible with the prebuilt elements,
     * a ClassCastException exception will be thrown.
     *
     * @param obj cryptix.asn1.lang Object to be added to this Collection
     */
    public void append(final java.lang.Object obj) {
        // Accepts a SignerInfo or a subclass. Anything else throws ClassCastException before the
        // set changes, and a null obj throws NullPointerException from getClass().
        if (!(signerInfoClass == null ? (signerInfoClass = loadClass("com.belnonex.pfu.tslib.asn1.SignerInfo")) : signerInfoClass).isAssignableFrom(obj.getClass()))
            throw new ClassCastException("append()");

        super.append(obj);
    }

    static Class loadClass(final String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (final ClassNotFoundException exc) {
            // Turns the checked lookup failure into an unchecked error, so append needs no throws
            // clause.
            throw new NoClassDefFoundError(exc.getMessage());
        }

    }

}
