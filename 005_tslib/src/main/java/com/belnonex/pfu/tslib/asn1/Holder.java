/*
 * Models a SEQUENCE of two optional fields with context tags: entityName, a GeneralNames under tag
 * [1], and objectDigestInfo, an ObjectDigestInfo under tag [2]. initInternal builds each field in
 * one of two ways depending on whether its tag reports explicit: wrapped in a TaggedType, or
 * carrying the tag itself. The getters read slots 0 and 1 and unwrap any wrapper, so callers get
 * the inner type either way.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.TaggedType;

import java.util.List;

// Referenced classes of package com.belnonex.pfu.tslib.asn1:
//            GeneralNames, ObjectDigestInfo

public class Holder extends Sequence {

    public Holder() {
        super("", new Tag(16));
    }

    public Holder(String s) {
        super(s, new Tag(16));
    }

    public Holder(String s, Tag tag) {
        super(s, tag);
    }

    public Holder(Sequence sequence) {
        this("", sequence);
    }

    public Holder(String s, Sequence sequence) {
        this(s, new Tag(16), sequence);
    }

    public Holder(String s, Tag tag, Sequence sequence) {
        super(s, tag, sequence != null ? sequence.value() : null);
    }

    protected void initInternal() {
        super.initInternal();
        // Class value 128 with number 1 gives the context-specific tag [1]; the false argument
        // sets the mode that isExplicit() reports just below.
        Object obj = new Tag(128, 1, false);
        if(((Tag) (obj)).isExplicit()) {
            // An explicit tag wraps a plain GeneralNames in a TaggedType; otherwise the
            // GeneralNames carries the tag itself, and getEntityName unwraps to the same type in
            // both cases.
            obj = new TaggedType("entityName", ((Tag) (obj)), new GeneralNames());
        } else {
            obj = new GeneralNames("entityName", ((Tag) (obj)));
        }
        ((IType) (obj)).optional(true);
        ((List) value).add(obj);
        // Slot 1 follows the same pattern with tag [2], and because both fields are optional a
        // Holder may carry either, both or neither.
        obj = new Tag(128, 2, false);
        if(((Tag) (obj)).isExplicit()) {
            obj = new TaggedType("objectDigestInfo", ((Tag) (obj)), new ObjectDigestInfo());
        } else {
            obj = new ObjectDigestInfo("objectDigestInfo", ((Tag) (obj)));
        }
        ((IType) (obj)).optional(true);
        ((List) value).add(obj);
    }

    public GeneralNames getEntityName() {
        Object obj = ((List) value).get(0);
        if(obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((GeneralNames) (obj));
    }

    public void setEntityName(GeneralNames generalnames) {
        // Copies into the existing field, so the tag and the optional flag set in initInternal are
        // kept.
        getEntityName().value(generalnames.value());
    }

    public ObjectDigestInfo getObjectDigestInfo() {
        Object obj = ((List) value).get(1);
        if(obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((ObjectDigestInfo) (obj));
    }

    public void setObjectDigestInfo(ObjectDigestInfo objectdigestinfo) {
        getObjectDigestInfo().value(objectdigestinfo.value());
    }
}
