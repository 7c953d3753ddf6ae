/*
 * Wraps a single required Name in a SEQUENCE. initInternal adds it as slot 0, getName reads it
 * back with any ITaggedType unwrapped, and setName copies a value into it.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

// Referenced classes of package com.belnonex.pfu.tslib.asn1:
//            Name

public class Names extends Sequence {

    public Names() {
        super("", new Tag(16));
    }

    public Names(String s) {
        super(s, new Tag(16));
    }

    public Names(String s, Tag tag) {
        super(s, tag);
    }

    public Names(Sequence sequence) {
        this("", sequence);
    }

    public Names(String s, Sequence sequence) {
        this(s, new Tag(16), sequence);
    }

    public Names(String s, Tag tag, Sequence sequence) {
        // A null sequence is passed on as a null value.
        super(s, tag, sequence != null ? sequence.value() : null);
    }

    protected void initInternal() {
        super.initInternal();
        Object obj = new Name("name");
        ((List) value).add(obj);
    }

    public Name getName() {
        Object obj = ((List) value).get(0);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((Name) (obj));
    }

    public void setName(Name name) {
        // Copies the value so the stored field keeps its own name; a null argument throws
        // NullPointerException.
        getName().value(name.value());
    }
}
