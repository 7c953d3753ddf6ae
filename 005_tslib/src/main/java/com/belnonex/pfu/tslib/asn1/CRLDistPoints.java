/*
 * Models an ASN.1 SEQUENCE OF DistributionPoint. initInternal installs a DistributionPoint as the
 * element template, and append checks each added element against the DistributionPoint class
 * before passing it to the superclass. That class is loaded by name once and then cached.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SequenceOf;
import cryptix.asn1.lang.Tag;

public class CRLDistPoints extends SequenceOf {

    public CRLDistPoints() {
        super("", new Tag(16));
    }
    public CRLDistPoints(String nameArg) {
        super(nameArg, new Tag(16));
    }

    public CRLDistPoints(String nameArg, Tag tagArg) { super(nameArg, tagArg); }

    public CRLDistPoints(SequenceOf initTo) {
        this("", initTo);
    }
    public CRLDistPoints(String nameArg, SequenceOf initTo) {
        this(nameArg, new Tag(16), initTo);
    }
    public CRLDistPoints(String nameArg, Tag t, SequenceOf initTo) {
        super(nameArg, t, (initTo == null) ? null : initTo.value());
    }

    protected void initInternal() {
        super.initInternal();

        // DistributionPoint
        DistributionPoint t = new DistributionPoint("distributionPoint");
        component = t;

    }

    public void append(Object val) {
        Class tmpCls;
        // The first call resolves the class through Class.forName and stores it in the static
        // field, so later calls skip the lookup.
        if (distributionPointClass == null)
            tmpCls = distributionPointClass = loadClass("com.belnonex.pfu.tslib.asn1.DistributionPoint");
        else
            tmpCls = distributionPointClass;
        if (!tmpCls.isAssignableFrom(val.getClass()))
            throw new ClassCastException("append()");
        super.append(val);
    }

    static Class distributionPointClass;
    static Class loadClass(String cls) {
        try {
            return Class.forName(cls);
        }
        catch (ClassNotFoundException ex) {
            // A missing class is turned into NoClassDefFoundError, an unchecked Error, so append
            // declares no checked exception.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
