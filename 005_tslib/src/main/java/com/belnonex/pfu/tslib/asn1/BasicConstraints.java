/*
 * Models an ASN.1 SEQUENCE made of an optional boolean followed by an optional integer, both
 * untagged. initInternal adds them at indices 0 and 1; getters read those positions and setters
 * pass values into the existing entries.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNBoolean;
import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

public class BasicConstraints extends Sequence {

    public BasicConstraints() {
        super("", new Tag(16));
    }
    public BasicConstraints(String nameArg) {
        super(nameArg, new Tag(16));
    }

    public BasicConstraints(String nameArg, Tag tagArg) { super(nameArg, tagArg); }

    public BasicConstraints(Sequence initTo) {
        this("", initTo);
    }
    public BasicConstraints(String nameArg, Sequence initTo) {
        this(nameArg, new Tag(16), initTo);
    }
    public BasicConstraints(String nameArg, Tag t, Sequence initTo) {
        super(nameArg, t, (initTo == null) ? null : initTo.value());
    }

    protected void initInternal() {
        super.initInternal();

        // cA
        IType ti = new ASNBoolean("cA");
        // Both fields are optional and carry no context tag, so in an encoding only their
        // universal types, boolean and integer, tell them apart.
        ti.optional(true);
        ((List) value).add(ti);

        // pathLenConstraint
        ti = new ASNInteger("pathLenConstraint");
        ti.optional(true);
        ((List) value).add(ti);
    }

    public ASNBoolean getCA() {
        // Neither entry created by initInternal here is wrapped, so for those entries the
        // ITaggedType branch is not taken and the entry is cast directly.
        Object tmp = ((List) value).get(0);
        if (tmp instanceof ITaggedType)
            return (ASNBoolean) ((ITaggedType) tmp).underlyingType();
        return (ASNBoolean) tmp;
    }
    public void setCA(ASNBoolean val) {
        // val.value() is passed into the existing ASNBoolean; the list keeps the same entry
        // object.
        getCA().value(val.value());
    }

    public ASNInteger getPathLenConstraint() {
        Object tmp = ((List) value).get(1);
        if (tmp instanceof ITaggedType)
            return (ASNInteger) ((ITaggedType) tmp).underlyingType();
        return (ASNInteger) tmp;
    }
    public void setPathLenConstraint(ASNInteger val) {
        getPathLenConstraint().value(val.value());
    }
}
