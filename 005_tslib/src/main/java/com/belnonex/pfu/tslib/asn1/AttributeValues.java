/*
 * Models an ASN.1 SET (universal tag 17) whose single component, added by initInternal at index 0,
 * is an Any that can hold a value of any type.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.Any;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.Set;
import cryptix.asn1.lang.Tag;

import java.util.List;

public class AttributeValues extends Set {

    public AttributeValues() {
        super("", new Tag(17));
    }
    public AttributeValues(String nameArg) {
        super(nameArg, new Tag(17));
    }

    public AttributeValues(String nameArg, Tag tagArg) { super(nameArg, tagArg); }

    public AttributeValues(Set initTo) {
        this("", initTo);
    }
    public AttributeValues(String nameArg, Set initTo) {
        this(nameArg, new Tag(17), initTo);
    }
    public AttributeValues(String nameArg, Tag t, Set initTo) {
        super(nameArg, t, (initTo == null) ? null : initTo.value());
    }

    protected void initInternal() {
        super.initInternal();

        // attrValue
        Any ti = new Any("attrValue");
        ((List) value).add(ti);
    }

    public Any getAttrValue() {
        // Reads position 0, the only slot initInternal creates, unwrapping a tagged wrapper first.
        Object tmp = ((List) value).get(0);
        if (tmp instanceof ITaggedType)
            return (Any) ((ITaggedType) tmp).underlyingType();
        return (Any) tmp;
    }
    public void setAttrValue(Any val) {
        // Passes the argument's value into the existing Any instead of replacing the slot.
        getAttrValue().value(val.value());
    }
}
