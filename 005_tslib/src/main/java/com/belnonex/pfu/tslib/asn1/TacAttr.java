package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SequenceOf;
import cryptix.asn1.lang.Tag;

/**
 * SEQUENCE OF Attribute under universal tag 16. The check in append keeps every member an
 * Attribute.
 */
public class TacAttr extends SequenceOf {
    public TacAttr() {
        super("", new Tag(16));
    }

    public TacAttr(String name) {
        super(name, new Tag(16));
    }

    public TacAttr(String name, Tag tag) {
        super(name, tag);
    }

    /**
     * Constructs a new instance of TacAttr from the specified value.
     */
    public TacAttr(SequenceOf v) {
        this("", v);
    }

    /**
     * Constructs a new instance of TacAttr from the specified value.
     */
    public TacAttr(String name, SequenceOf v) {
        this(name, new Tag(16), v);
    }

    /**
     * Constructs a new instance of TacAttr from the specified value.
     */
    public TacAttr(String name, Tag tag, SequenceOf v) {
        super(name, tag, (v == null) ? null : v.value());
    }

    /*
     * Performs the initial construction of an abstract object.
     */
    protected void initInternal() {
        super.initInternal();

        // The element template that added members must match.
        component = new Attribute("attribute");
    }

    /**
     * Filled on the first append and reused after that.
     */
    static Class attributeClass;

    /**
     * Appends the given object to the existing set.
     * If the object isn't compatible with the prebuilt elements,
     * a ClassCastException exception will be thrown.
     *
     * @param obj cryptix.asn1.lang Object to be added to this Collection
     */
    public void append(final java.lang.Object obj) {
        // Accepts an Attribute or a subclass. Anything else throws ClassCastException before the
        // list changes, and a null obj throws NullPointerException.
        if (!(attributeClass == null ? (attributeClass = loadClass("com.belnonex.pfu.tslib.asn1.Attribute")) : attributeClass).isAssignableFrom(obj.getClass()))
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
