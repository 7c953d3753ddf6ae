package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

/**
 * SEQUENCE of three ASNIntegers. i1 and i2 are required and i3 is optional. Their positions are 0,
 * 1 and 2, and the getters depend on that order.
 */
public class Tacint2 extends Sequence {
    public Tacint2() {
        super("", new Tag(16));
    }

    public Tacint2(String name) {
        super(name, new Tag(16));
    }

    public Tacint2(String name, Tag tag) {
        super(name, tag);
    }

    /**
     * Constructs a new instance of Tacint2 from the specified value.
     */
    public Tacint2(Sequence v) {
        this("", v);
    }

    /**
     * Constructs a new instance of Tacint2 from the specified value.
     */
    public Tacint2(String name, Sequence v) {
        this(name, new Tag(16), v);
    }

    /**
     * Constructs a new instance of Tacint2 from the specified value.
     */
    public Tacint2(String name, Tag tag, Sequence v) {
        // A null v gives a null value to the parent. Otherwise the new object takes v's value.
        super(name, tag, (v == null) ? null : v.value());
    }

    /*
     * Performs the initial construction of an abstract object.
     */
    protected void initInternal() {
        super.initInternal();

        IType field_0 = new ASNInteger("i1");

        ((java.util.List)value).add(field_0);

        IType field_1 = new ASNInteger("i2");

        ((java.util.List)value).add(field_1);

        // Optional, so an encoding may hold only i1 and i2.
        IType field_2 = new ASNInteger("i3");
        field_2.optional(true);
        ((java.util.List)value).add(field_2);

    }

    public ASNInteger getI1() {
        java.lang.Object f = ((java.util.List)value).get(0);

        return (f instanceof ITaggedType) ? (ASNInteger)((ITaggedType)f).underlyingType() : (ASNInteger)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setI1(ASNInteger v) {
        // Copies into the existing field, keeping its name, tag and optional flag. A null v throws
        // NullPointerException. setI2 and setI3 behave the same way.
        getI1().value(v.value());
    }


    public ASNInteger getI2() {
        java.lang.Object f = ((java.util.List)value).get(1);

        return (f instanceof ITaggedType) ? (ASNInteger)((ITaggedType)f).underlyingType() : (ASNInteger)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setI2(ASNInteger v) {
        getI2().value(v.value());
    }


    public ASNInteger getI3() {
        java.lang.Object f = ((java.util.List)value).get(2);

        return (f instanceof ITaggedType) ? (ASNInteger)((ITaggedType)f).underlyingType() : (ASNInteger)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setI3(ASNInteger v) {
        getI3().value(v.value());
    }


}
