/*
 * Models an ASN.1 SEQUENCE OF AccessDescription entries. initInternal puts an AccessDescription
 * template in the inherited component field, and append rejects any object that is not an
 * AccessDescription or subclass before handing it to the superclass.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SequenceOf;
import cryptix.asn1.lang.Tag;

public class AuthorityInfoAccess extends SequenceOf {

    public AuthorityInfoAccess() {
        super("", new Tag(16));
    }
    public AuthorityInfoAccess(String nameArg) {
        super(nameArg, new Tag(16));
    }

    public AuthorityInfoAccess(String nameArg, Tag tagArg) { super(nameArg, tagArg); }

    public AuthorityInfoAccess(SequenceOf initTo) {
        this("", initTo);
    }
    public AuthorityInfoAccess(String nameArg, SequenceOf initTo) {
        this(nameArg, new Tag(16), initTo);
    }
    public AuthorityInfoAccess(String nameArg, Tag t, SequenceOf initTo) {
        super(nameArg, t, (initTo == null) ? null : initTo.value());
    }

    protected void initInternal() {
        super.initInternal();

        // AccessDescription
        AccessDescription t = new AccessDescription("accessDescription");
        // The template goes into component rather than into a list, because every element of this
        // collection has the same type.
        component = t;

    }

    public void append(Object val) {
        Class tmpCls;
        // The class is resolved by name on the first call and cached in the static field; later
        // calls reuse it.
        if (accessDescriptionClass == null)
            tmpCls = accessDescriptionClass = loadClass("com.belnonex.pfu.tslib.asn1.AccessDescription");
        else
            tmpCls = accessDescriptionClass;
        // isAssignableFrom accepts the class and its subclasses; a null val fails earlier at
        // getClass() with NullPointerException.
        if (!tmpCls.isAssignableFrom(val.getClass()))
            throw new ClassCastException("append()");
        super.append(val);
    }

    static Class accessDescriptionClass;
    static Class loadClass(String cls) {
        try {
            return Class.forName(cls);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
