/*
 * Models a SEQUENCE of a required GeneralNames issuer and a required ASNInteger serialNumber, and
 * differs from IssuerAndSerialNumber only in the issuer type. initInternal adds the fields in
 * order. They are read back by fixed index with any ITaggedType unwrapped, and set by copying a
 * value into the existing field.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

// Referenced classes of package com.belnonex.pfu.tslib.asn1:
//            GeneralNames

public class IssuerSerial extends Sequence {

    public IssuerSerial() {
        super("", new Tag(16));
    }

    public IssuerSerial(String s) {
        super(s, new Tag(16));
    }

    public IssuerSerial(String s, Tag tag) {
        super(s, tag);
    }

    public IssuerSerial(Sequence sequence) {
        this("", sequence);
    }

    public IssuerSerial(String s, Sequence sequence) {
        this(s, new Tag(16), sequence);
    }

    public IssuerSerial(String s, Tag tag, Sequence sequence) {
        super(s, tag, sequence != null ? sequence.value() : null);
    }

    protected void initInternal() {
        super.initInternal();
        // The issuer gets the default SEQUENCE tag 16 from this GeneralNames constructor and stays
        // at index 0.
        Object obj = new GeneralNames("issuer");
        ((List) value).add(obj);
        obj = new ASNInteger("serialNumber");
        ((List) value).add(obj);
    }

    public GeneralNames getIssuer() {
        Object obj = ((List) value).get(0);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        // If GeneralNames ever moved away from index 0, this cast would throw ClassCastException
        // on the ASNInteger found there instead.
        return ((GeneralNames) (obj));
    }

    public void setIssuer(GeneralNames generalnames) {
        // Only the value of the given GeneralNames is copied; its name and tag are ignored.
        getIssuer().value(generalnames.value());
    }

    public ASNInteger getSerialNumber() {
        Object obj = ((List) value).get(1);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((ASNInteger) (obj));
    }

    public void setSerialNumber(ASNInteger asninteger) {
        getSerialNumber().value(asninteger.value());
    }
}
