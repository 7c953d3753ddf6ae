package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNBoolean;
import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.Any;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.TaggedType;

/**
 * SEQUENCE of ten fields, indexed 0 to 9 in the order initInternal adds them. Each getter
 * hardcodes its index, so inserting or moving a field means changing every later getter.
 */
public class TSTInfo extends Sequence {
    public TSTInfo() {
        super("", new Tag(16));
    }

    public TSTInfo(String name) {
        super(name, new Tag(16));
    }

    public TSTInfo(String name, Tag tag) {
        super(name, tag);
    }

    /**
     * Constructs a new instance of TSTInfo from the specified value.
     */
    public TSTInfo(Sequence v) {
        this("", v);
    }

    /**
     * Constructs a new instance of TSTInfo from the specified value.
     */
    public TSTInfo(String name, Sequence v) {
        this(name, new Tag(16), v);
    }

    /**
     * Constructs a new instance of TSTInfo from the specified value.
     */
    public TSTInfo(String name, Tag tag, Sequence v) {
        // A null v gives a null value to the parent. Otherwise the new object takes v's value.
        super(name, tag, (v == null) ? null : v.value());
    }

    /*
     * Performs the initial construction of an abstract object.
     */
    protected void initInternal() {
        super.initInternal();

        IType field_0 = new ASNInteger("version");

        ((java.util.List)value).add(field_0);

        IType field_1 = new ObjectIdentifier("policy");

        ((java.util.List)value).add(field_1);

        IType field_2 = new MessageImprint("messageImprint");

        ((java.util.List)value).add(field_2);

        IType field_3 = new ASNInteger("serialNumber");

        ((java.util.List)value).add(field_3);

        // genTime is held as Any, so its value is not parsed as a time type here.
        IType field_4 = new Any("genTime");

        ((java.util.List)value).add(field_4);

        // accuracy, ordering and nonce are optional and carry no context tag of their own.
        IType field_5 = new Accuracy("accuracy");
        field_5.optional(true);
        ((java.util.List)value).add(field_5);

        IType field_6 = new ASNBoolean("ordering");
        field_6.optional(true);
        ((java.util.List)value).add(field_6);

        IType field_7 = new ASNInteger("nonce");
        field_7.optional(true);
        ((java.util.List)value).add(field_7);

        // [0] here is marked explicit, as a tag on a CHOICE (GeneralName) must be. tsa is
        // therefore built as a TaggedType around a plain GeneralName.
        Tag tag_8 = new Tag(128, 0, true);

        IType field_8 = (tag_8.isExplicit()) ? new TaggedType("tsa", tag_8, new GeneralName()) : new GeneralName("tsa", tag_8);
        field_8.optional(true);
        ((java.util.List)value).add(field_8);

        // [1] is not explicit, so Extensions itself carries the context tag.
        Tag tag_9 = new Tag(128, 1, false);

        IType field_9 = (tag_9.isExplicit()) ? new TaggedType("extensions", tag_9, new Extensions()) : new Extensions("extensions", tag_9);
        field_9.optional(true);
        ((java.util.List)value).add(field_9);

    }

    public ASNInteger getVersion() {
        java.lang.Object f = ((java.util.List)value).get(0);

        return (f instanceof ITaggedType) ? (ASNInteger)((ITaggedType)f).underlyingType() : (ASNInteger)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setVersion(ASNInteger v) {
        // Copies into the existing field, keeping its name and tag. A null v throws
        // NullPointerException.
        getVersion().value(v.value());
    }


    public ObjectIdentifier getPolicy() {
        java.lang.Object f = ((java.util.List)value).get(1);

        return (f instanceof ITaggedType) ? (ObjectIdentifier)((ITaggedType)f).underlyingType() : (ObjectIdentifier)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setPolicy(ObjectIdentifier v) {
        getPolicy().value(v.value());
    }


    public MessageImprint getMessageImprint() {
        java.lang.Object f = ((java.util.List)value).get(2);

        return (f instanceof ITaggedType) ? (MessageImprint)((ITaggedType)f).underlyingType() : (MessageImprint)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setMessageImprint(MessageImprint v) {
        getMessageImprint().value(v.value());
    }


    public ASNInteger getSerialNumber() {
        java.lang.Object f = ((java.util.List)value).get(3);

        return (f instanceof ITaggedType) ? (ASNInteger)((ITaggedType)f).underlyingType() : (ASNInteger)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setSerialNumber(ASNInteger v) {
        getSerialNumber().value(v.value());
    }


    public Any getGenTime() {
        java.lang.Object f = ((java.util.List)value).get(4);

        return (f instanceof ITaggedType) ? (Any)((ITaggedType)f).underlyingType() : (Any)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setGenTime(Any v) {
        getGenTime().value(v.value());
    }


    public Accuracy getAccuracy() {
        java.lang.Object f = ((java.util.List)value).get(5);

        return (f instanceof ITaggedType) ? (Accuracy)((ITaggedType)f).underlyingType() : (Accuracy)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setAccuracy(Accuracy v) {
        getAccuracy().value(v.value());
    }


    public ASNBoolean getOrdering() {
        java.lang.Object f = ((java.util.List)value).get(6);

        return (f instanceof ITaggedType) ? (ASNBoolean)((ITaggedType)f).underlyingType() : (ASNBoolean)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setOrdering(ASNBoolean v) {
        getOrdering().value(v.value());
    }


    public ASNInteger getNonce() {
        java.lang.Object f = ((java.util.List)value).get(7);

        return (f instanceof ITaggedType) ? (ASNInteger)((ITaggedType)f).underlyingType() : (ASNInteger)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setNonce(ASNInteger v) {
        getNonce().value(v.value());
    }


    public GeneralName getTsa() {
        java.lang.Object f = ((java.util.List)value).get(8);

        // tsa is stored as a TaggedType wrapper, not a bare GeneralName, so casting f directly
        // would throw ClassCastException.
        return (f instanceof ITaggedType) ? (GeneralName)((ITaggedType)f).underlyingType() : (GeneralName)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setTsa(GeneralName v) {
        getTsa().value(v.value());
    }


    public Extensions getExtensions() {
        java.lang.Object f = ((java.util.List)value).get(9);

        return (f instanceof ITaggedType) ? (Extensions)((ITaggedType)f).underlyingType() : (Extensions)f;
    }

    /**
     * Sets the value as specified in argument 1.
     */
    public void setExtensions(Extensions v) {
        getExtensions().value(v.value());
    }


}
