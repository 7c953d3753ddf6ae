/*
 * Models a SEQUENCE of four GeneralName fields held in fixed slots. initInternal fills the slots
 * in order, with the first required and the other three marked optional, and each getter reads its
 * slot by index. Getters unwrap a TaggedType to its underlying GeneralName. Setters copy the
 * argument's value into the existing field object, so the field keeps its own name, tag and
 * optional flag.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

// Referenced classes of package com.belnonex.pfu.tslib.asn1:
//            GeneralName

public class GeneralNames extends Sequence {

    public GeneralNames() {
        // Tag number 16 is the ASN.1 universal SEQUENCE tag, and every constructor that takes no
        // Tag defaults to it.
        super("", new Tag(16));
    }

    public GeneralNames(String s) {
        super(s, new Tag(16));
    }

    public GeneralNames(String s, Tag tag) {
        super(s, tag);
    }

    public GeneralNames(Sequence sequence) {
        this("", sequence);
    }

    public GeneralNames(String s, Sequence sequence) {
        this(s, new Tag(16), sequence);
    }

    public GeneralNames(String s, Tag tag, Sequence sequence) {
        // A null sequence passes a null value to the superclass instead of throwing here.
        super(s, tag, sequence != null ? sequence.value() : null);
    }

    protected void initInternal() {
        super.initInternal();
        // The order of these adds fixes the indexes 0 to 3 that the getters use, so inserting or
        // reordering a field shifts every later getter.
        Object obj = new GeneralName("name1");
        ((List) value).add(obj);
        obj = new GeneralName("name2");
        ((IType) (obj)).optional(true);
        ((List) value).add(obj);
        obj = new GeneralName("name3");
        ((IType) (obj)).optional(true);
        ((List) value).add(obj);
        obj = new GeneralName("name4");
        ((IType) (obj)).optional(true);
        ((List) value).add(obj);
    }

    public GeneralName getName1() {
        // Index 0 is the required name1 field, and any ITaggedType wrapper is unwrapped before the
        // cast.
        Object obj = ((List) value).get(0);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((GeneralName) (obj));
    }

    public void setName1(GeneralName generalname) {
        // Copies the value instead of replacing the list entry; a null argument throws
        // NullPointerException.
        getName1().value(generalname.value());
    }

    public GeneralName getName2() {
        Object obj = ((List) value).get(1);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((GeneralName) (obj));
    }

    public void setName2(GeneralName generalname) {
        getName2().value(generalname.value());
    }

    public GeneralName getName3() {
        Object obj = ((List) value).get(2);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((GeneralName) (obj));
    }

    public void setName3(GeneralName generalname) {
        getName3().value(generalname.value());
    }

    public GeneralName getName4() {
        Object obj = ((List) value).get(3);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((GeneralName) (obj));
    }

    public void setName4(GeneralName generalname) {
        getName4().value(generalname.value());
    }
}
