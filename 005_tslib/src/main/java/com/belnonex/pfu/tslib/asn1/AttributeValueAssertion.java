/*
 * Models a two-part ASN.1 SEQUENCE (universal tag 16) holding an object identifier followed by a
 * printable string. initInternal fills the inherited value list with placeholders in a fixed
 * order, and each getter reads its entry back by position, so that order and the getter indices
 * must stay in step.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.PrintableString;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

public class AttributeValueAssertion extends Sequence {

    public AttributeValueAssertion() {
        super("", new Tag(16));
    }
    public AttributeValueAssertion(String nameArg) {
        super(nameArg, new Tag(16));
    }

    public AttributeValueAssertion(String nameArg, Tag tagArg) { super(nameArg, tagArg); }

    public AttributeValueAssertion(Sequence initTo) {
        this("", initTo);
    }
    public AttributeValueAssertion(String nameArg, Sequence initTo) {
        this(nameArg, new Tag(16), initTo);
    }
    public AttributeValueAssertion(String nameArg, Tag t, Sequence initTo) {
        // A null initTo passes null on to the superclass; otherwise the other sequence's value
        // becomes the starting content.
        super(nameArg, t, (initTo == null) ? null : initTo.value());
    }

    protected void initInternal() {
        super.initInternal();

        // attributeType
        ObjectIdentifier ti = new ObjectIdentifier("attributeType");
        ((List) value).add(ti);

        // attributeValue
        PrintableString tii = new PrintableString("attributeValue");
        ((List) value).add(tii);
    }

    public ObjectIdentifier getAttributeType() {
        // Index 0 is the attributeType placeholder added first; a tagged wrapper is unwrapped
        // through underlyingType() before the cast.
        Object tmp = ((List) value).get(0);
        if (tmp instanceof ITaggedType)
            return (ObjectIdentifier) ((ITaggedType) tmp).underlyingType();
        return (ObjectIdentifier) tmp;
    }
    public void setAttributeType(ObjectIdentifier val) {
        // The list entry is kept and only the argument's value is passed into it, so a null val
        // throws NullPointerException.
        getAttributeType().value(val.value());
    }

    public PrintableString getAttributeValue() {
        Object tmp = ((List) value).get(1);
        if (tmp instanceof ITaggedType)
            return (PrintableString) ((ITaggedType) tmp).underlyingType();
        return (PrintableString) tmp;
    }
    public void setAttributeValue(PrintableString val) {
        getAttributeValue().value(val.value());
    }
}
