/*
 * Models a SEQUENCE of a Tacint2 leaptime and an ASNInteger action, both required. initInternal
 * appends them in that order, and each getter reads its fixed slot, unwrapping any ITaggedType.
 * Setters copy only the argument's value into the field already in the list.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

// Referenced classes of package com.belnonex.pfu.tslib.asn1:
//            Tacint2

public class LeapData extends Sequence {

    public LeapData() {
        super("", new Tag(16));
    }

    public LeapData(String s) {
        super(s, new Tag(16));
    }

    public LeapData(String s, Tag tag) {
        super(s, tag);
    }

    public LeapData(Sequence sequence) {
        this("", sequence);
    }

    public LeapData(String s, Sequence sequence) {
        this(s, new Tag(16), sequence);
    }

    public LeapData(String s, Tag tag, Sequence sequence) {
        // With a null sequence the superclass receives a null value.
        super(s, tag, sequence != null ? sequence.value() : null);
    }

    protected void initInternal() {
        super.initInternal();
        // leaptime goes to index 0 and action to index 1, and getLeaptime and getAction depend on
        // this order.
        Object obj = new Tacint2("leaptime");
        ((List) value).add(obj);
        obj = new ASNInteger("action");
        ((List) value).add(obj);
    }

    public Tacint2 getLeaptime() {
        Object obj = ((List) value).get(0);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((Tacint2) (obj));
    }

    public void setLeaptime(Tacint2 tacint) {
        // Only the value moves across, so the stored Tacint2 keeps the name leaptime whatever the
        // argument is called.
        getLeaptime().value(tacint.value());
    }

    public ASNInteger getAction() {
        Object obj = ((List) value).get(1);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((ASNInteger) (obj));
    }

    public void setAction(ASNInteger asninteger) {
        getAction().value(asninteger.value());
    }
}
