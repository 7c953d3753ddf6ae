/*
 * Models a SEQUENCE of four fields: digestedObjectType as an Any, an optional otherObjectTypeID, a
 * digestAlgorithm and an objectDigest bit string. initInternal adds them in that order, which
 * fixes the indexes 0 to 3 the getters read. Each getter unwraps any ITaggedType, and each setter
 * copies the argument's value into the field already in the list. Holder uses this type for its
 * objectDigestInfo field.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.Any;
import cryptix.asn1.lang.BitString;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

public class ObjectDigestInfo extends Sequence {

    public ObjectDigestInfo() {
        super("", new Tag(16));
    }

    public ObjectDigestInfo(String name) {
        super(name, new Tag(16));
    }

    public ObjectDigestInfo(String s, Tag tag) {
        // Holder uses this constructor when its tag [2] is not explicit, so the sequence carries
        // that context tag instead of tag 16.
        super(s, tag);
    }

    public ObjectDigestInfo(Sequence sequence) {
        this("", sequence);
    }

    public ObjectDigestInfo(String s, Sequence sequence) {
        this(s, new Tag(16), sequence);
    }

    public ObjectDigestInfo(String s, Tag tag, Sequence sequence) {
        super(s, tag, sequence != null ? sequence.value() : null);
    }

    protected void initInternal() {
        super.initInternal();
        // Slot 0 is required, as are slots 2 and 3.
        Object obj = new Any("digestedObjectType");
        ((List) value).add(obj);
        // This is the only optional field, yet it still gets its own slot, so digestAlgorithm and
        // objectDigest are read from indexes 2 and 3.
        obj = new ObjectIdentifier("otherObjectTypeID");
        ((IType) (obj)).optional(true);
        ((List) value).add(obj);
        obj = new AlgorithmIdentifier("digestAlgorithm");
        ((List) value).add(obj);
        obj = new BitString("objectDigest");
        ((List) value).add(obj);
    }

    public Any getDigestedObjectType() {
        Object obj = ((List) value).get(0);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((Any) (obj));
    }

    public void setDigestedObjectType(Any any) {
        getDigestedObjectType().value(any.value());
    }

    public ObjectIdentifier getOtherObjectTypeID() {
        // Returns whatever field object sits at index 1, even though the field is optional.
        Object obj = ((List) value).get(1);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((ObjectIdentifier) (obj));
    }

    public void setOtherObjectTypeID(ObjectIdentifier objectidentifier) {
        getOtherObjectTypeID().value(objectidentifier.value());
    }

    public AlgorithmIdentifier getDigestAlgorithm() {
        Object obj = ((List) value).get(2);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((AlgorithmIdentifier) (obj));
    }

    public void setDigestAlgorithm(AlgorithmIdentifier algorithmidentifier) {
        getDigestAlgorithm().value(algorithmidentifier.value());
    }

    public BitString getObjectDigest() {
        Object obj = ((List) value).get(3);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((BitString) (obj));
    }

    public void setObjectDigest(BitString bitstring) {
        // A null argument throws NullPointerException before anything is changed.
        getObjectDigest().value(bitstring.value());
    }
}
