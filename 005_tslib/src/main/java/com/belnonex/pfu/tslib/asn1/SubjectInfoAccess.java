package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SequenceOf;
import cryptix.asn1.lang.Tag;

/**
 * SEQUENCE OF AccessDescription. SEQUENCE OF shares universal tag 16 with SEQUENCE.
 */
public class SubjectInfoAccess extends SequenceOf {
    public SubjectInfoAccess() {
        super("", new Tag(16));
    }

    public SubjectInfoAccess(String name) {
        super(name, new Tag(16));
    }

    public SubjectInfoAccess(String name, Tag tag) {
        super(name, tag);
    }

    /**
     * Constructs a new instance of SubjectInfoAccess from the specified value.
     */
    public SubjectInfoAccess(SequenceOf v) {
        this("", v);
    }

    /**
     * Constructs a new instance of SubjectInfoAccess from the specified value.
     */
    public SubjectInfoAccess(String name, SequenceOf v) {
        this(name, new Tag(16), v);
    }

    /**
     * Constructs a new instance of SubjectInfoAccess from the specified value.
     */
    public SubjectInfoAccess(String name, Tag tag, SequenceOf v) {
        super(name, tag, (v == null) ? null : v.value());
    }

    /*
     * Performs the initial construction of an abstract object.
     */
    protected void initInternal() {
        super.initInternal();

        // The element template. The check in append keeps added members of this same class or a
        // subclass.
        component = new AccessDescription("accessDescription");
    }

    /**
     * Filled on the first append and reused after that.
     */
    static Class accessDescriptionClass;

    /**
     * Appends the given object to the existing set.
     * If the object isn't compatible with the prebuilt elements,
     * a ClassCastException exception will be thrown.
     *
     * @param obj cryptix.asn1.lang Object to be added to this Collection
     */
    public void append(final java.lang.Object obj) {
        // Rejects anything that is not an AccessDescription with ClassCastException before the
        // list changes. A null obj throws NullPointerException from getClass().
        if (!(accessDescriptionClass == null ? (accessDescriptionClass = loadClass("com.belnonex.pfu.tslib.asn1.AccessDescription")) : accessDescriptionClass).isAssignableFrom(obj.getClass()))
            throw new ClassCastException("append()");

        super.append(obj);
    }

    static Class loadClass(final String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (final ClassNotFoundException exc) {
            // The checked exception becomes an unchecked error, so append declares nothing.
            throw new NoClassDefFoundError(exc.getMessage());
        }

    }

}
