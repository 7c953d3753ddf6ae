/*
 * Models a SEQUENCE OF RelativeDistinguishedName under the universal SEQUENCE tag 16. initInternal
 * sets the component to a RelativeDistinguishedName. append admits only objects of that class or a
 * subclass, looking the class up by name once and caching it in a static field. Accepted elements
 * go on to SequenceOf.append.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SequenceOf;
import cryptix.asn1.lang.Tag;

// Referenced classes of package com.belnonex.pfu.tslib.asn1:
//            RelativeDistinguishedName

public class Name extends SequenceOf {

    // Lazily loaded element class used to check appended components
    static Class relativeDistinguishedNameClass;

    public Name() {
        super("", new Tag(16));
    }

    public Name(String s) {
        super(s, new Tag(16));
    }

    public Name(String s, Tag tag) {
        super(s, tag);
    }

    public Name(SequenceOf sequenceof) {
        this("", sequenceof);
    }

    public Name(String s, SequenceOf sequenceof) {
        this(s, new Tag(16), sequenceof);
    }

    public Name(String s, Tag tag, SequenceOf sequenceof) {
        // A null sequenceof yields a null value for the superclass.
        super(s, tag, sequenceof != null ? sequenceof.value() : null);
    }

    protected void initInternal() {
        super.initInternal();
        component = new RelativeDistinguishedName("relativeDistinguishedName");
    }

    public void append(Object obj) {
        Class elementClass;
        // The first call loads the class, and later calls reuse the cached reference.
        if(relativeDistinguishedNameClass == null) {
            elementClass = loadClass("com.belnonex.pfu.tslib.asn1.RelativeDistinguishedName");
            relativeDistinguishedNameClass = elementClass;
        } else {
            elementClass = relativeDistinguishedNameClass;
        }
        // An object of any other class throws ClassCastException with the message append(), and a
        // null obj throws NullPointerException from getClass().
        if(!elementClass.isAssignableFrom(obj.getClass())) {
            throw new ClassCastException("append()");
        } else {
            super.append(obj);
            return;
        }
    }

    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            // Converts the checked ClassNotFoundException to NoClassDefFoundError, so append needs
            // to declare no checked exception.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
