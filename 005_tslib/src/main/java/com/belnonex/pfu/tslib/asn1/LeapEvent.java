/*
 * Models a SET OF LeapData, using tag 17, the universal SET tag. initInternal sets the component
 * to a LeapData. append checks each added element against the LeapData class before passing it to
 * the superclass; that class is loaded by name on first use and cached in a static field.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SetOf;
import cryptix.asn1.lang.Tag;

// Referenced classes of package com.belnonex.pfu.tslib.asn1:
//            LeapData

public class LeapEvent extends SetOf {

    // Lazily loaded element class used to check appended components
    static Class leapDataClass;

    public LeapEvent() {
        super("", new Tag(17));
    }

    public LeapEvent(String s) {
        super(s, new Tag(17));
    }

    public LeapEvent(String s, Tag tag) {
        super(s, tag);
    }

    public LeapEvent(SetOf set) {
        this("", set);
    }

    public LeapEvent(String s, SetOf set) {
        this(s, new Tag(17), set);
    }

    public LeapEvent(String s, Tag tag, SetOf set) {
        super(s, tag, set != null ? set.value() : null);
    }

    protected void initInternal() {
        super.initInternal();
        // The component is a LeapData, the same type that append accepts, so keep the two in step
        // if the element type changes.
        component = new LeapData("leapData");
    }

    public void append(Object obj) {
        Class elementClass;
        if(leapDataClass == null) {
            elementClass = loadClass("com.belnonex.pfu.tslib.asn1.LeapData");
            leapDataClass = elementClass;
        } else {
            elementClass = leapDataClass;
        }
        // isAssignableFrom accepts LeapData and any subclass of it. Anything else throws
        // ClassCastException, and a null obj throws NullPointerException from getClass().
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
            // A missing class is rethrown as an Error, so callers of append need not catch a
            // checked exception.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
