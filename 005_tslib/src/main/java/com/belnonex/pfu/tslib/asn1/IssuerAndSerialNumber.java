/*
 * Models a SEQUENCE of a required issuer Name followed by a required ASNInteger serialNumber, both
 * untagged. initInternal adds them in that order, and the getters read slots 0 and 1 by index,
 * unwrapping any ITaggedType. Setters copy a value into the existing field instead of replacing
 * it.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

// Referenced classes of package com.belnonex.pfu.tslib.asn1:
//            Name

public class IssuerAndSerialNumber extends Sequence {

    public IssuerAndSerialNumber() {
        super("", new Tag(16));
    }

    public IssuerAndSerialNumber(String s) {
        super(s, new Tag(16));
    }

    public IssuerAndSerialNumber(String s, Tag tag) {
        super(s, tag);
    }

    public IssuerAndSerialNumber(Sequence sequence) {
        this("", sequence);
    }

    public IssuerAndSerialNumber(String s, Sequence sequence) {
        this(s, new Tag(16), sequence);
    }

    public IssuerAndSerialNumber(String s, Tag tag, Sequence sequence) {
        // A null sequence gives the superclass a null value instead of failing here.
        super(s, tag, sequence != null ? sequence.value() : null);
    }

    protected void initInternal() {
        super.initInternal();
        // Neither field is marked optional, unlike most of the fields in GeneralNames, and the add
        // order fixes the getter indexes.
        Object obj = new Name("issuer");
        ((List) value).add(obj);
        obj = new ASNInteger("serialNumber");
        ((List) value).add(obj);
    }

    public Name getIssuer() {
        Object obj = ((List) value).get(0);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((Name) (obj));
    }

    public void setIssuer(Name name) {
        getIssuer().value(name.value());
    }

    public ASNInteger getSerialNumber() {
        Object obj = ((List) value).get(1);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((ASNInteger) (obj));
    }

    public void setSerialNumber(ASNInteger asninteger) {
        // A null argument throws NullPointerException from value(), and the field object in the
        // list is never replaced.
        getSerialNumber().value(asninteger.value());
    }
}
