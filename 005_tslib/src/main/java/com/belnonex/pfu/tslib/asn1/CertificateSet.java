/*
 * Models an ASN.1 SET (universal tag 17) with four slots of type Any: the first is required and
 * the other three are optional. initInternal adds them at indices 0 to 3, and the getters read
 * those positions, unwrapping a tagged wrapper if present. Setters pass values into the existing
 * slots. The structure has room for at most four certificates, each held as an Any, so their inner
 * structure is not typed here.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.Any;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Set;
import cryptix.asn1.lang.Tag;

import java.util.List;

public class CertificateSet extends Set {

    public CertificateSet() {
        super("", new Tag(17));
    }
    public CertificateSet(String nameArg) {
        super(nameArg, new Tag(17));
    }

    public CertificateSet(String nameArg, Tag tagArg) { super(nameArg, tagArg); }

    public CertificateSet(Set initTo) {
        this("", initTo);
    }
    public CertificateSet(String nameArg, Set initTo) {
        this(nameArg, new Tag(17), initTo);
    }
    public CertificateSet(String nameArg, Tag t, Set initTo) {
        super(nameArg, t, (initTo == null) ? null : initTo.value());
    }

    protected void initInternal() {
        super.initInternal();

        // cert1
        Any ti = new Any("cert1");
        ((List) value).add(ti);

        // cert2
        IType tii = new Any("cert2");
        // cert2 to cert4 are optional but keep their positions, so with fewer than four
        // certificates the trailing placeholders remain in the list.
        tii.optional(true);
        ((List) value).add(tii);

        // cert3
        tii = new Any("cert3");
        tii.optional(true);
        ((List) value).add(tii);

        // cert4
        tii = new Any("cert4");
        tii.optional(true);
        ((List) value).add(tii);
    }

    public Any getCert1() {
        // Index 0 is the only required slot.
        Object tmp = ((List) value).get(0);
        if (tmp instanceof ITaggedType)
            return (Any) ((ITaggedType) tmp).underlyingType();
        return (Any) tmp;
    }
    public void setCert1(Any val) {
        getCert1().value(val.value());
    }

    public Any getCert2() {
        Object tmp = ((List) value).get(1);
        if (tmp instanceof ITaggedType)
            return (Any) ((ITaggedType) tmp).underlyingType();
        return (Any) tmp;
    }
    public void setCert2(Any val) {
        getCert2().value(val.value());
    }

    public Any getCert3() {
        Object tmp = ((List) value).get(2);
        if (tmp instanceof ITaggedType)
            return (Any) ((ITaggedType) tmp).underlyingType();
        return (Any) tmp;
    }
    public void setCert3(Any val) {
        getCert3().value(val.value());
    }

    public Any getCert4() {
        // Index 3 is the last slot; there is no place here for a fifth certificate.
        Object tmp = ((List) value).get(3);
        if (tmp instanceof ITaggedType)
            return (Any) ((ITaggedType) tmp).underlyingType();
        return (Any) tmp;
    }
    public void setCert4(Any val) {
        // The argument's value is passed into the slot that getCert4 finds; the slot object itself
        // is kept.
        getCert4().value(val.value());
    }
}
