/*
 * Models an ASN.1 SEQUENCE OF PolicyInformation. initInternal installs a PolicyInformation element
 * template in the inherited component field. append accepts only PolicyInformation instances or
 * subclasses, checked against a class that is loaded by name once and cached.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SequenceOf;
import cryptix.asn1.lang.Tag;

public class CertificatePolicies extends SequenceOf {

    public CertificatePolicies() {
        super("", new Tag(16));
    }
    public CertificatePolicies(String nameArg) {
        super(nameArg, new Tag(16));
    }

    public CertificatePolicies(String nameArg, Tag tagArg) { super(nameArg, tagArg); }

    public CertificatePolicies(SequenceOf initTo) {
        this("", initTo);
    }
    public CertificatePolicies(String nameArg, SequenceOf initTo) {
        this(nameArg, new Tag(16), initTo);
    }
    public CertificatePolicies(String nameArg, Tag t, SequenceOf initTo) {
        super(nameArg, t, (initTo == null) ? null : initTo.value());
    }

    protected void initInternal() {
        super.initInternal();

        // PolicyInformation
        PolicyInformation t = new PolicyInformation("policyInformation");
        // The single template in component describes every element; no list entries are created
        // here.
        component = t;

    }

    public void append(Object val) {
        Class tmpCls;
        // The class lookup runs only while the static cache is null; after that the cached Class
        // is reused.
        if (policyInformationClass == null)
            tmpCls = policyInformationClass = loadClass("com.belnonex.pfu.tslib.asn1.PolicyInformation");
        else
            tmpCls = policyInformationClass;
        if (!tmpCls.isAssignableFrom(val.getClass()))
            throw new ClassCastException("append()");
        super.append(val);
    }

    static Class policyInformationClass;
    static Class loadClass(String cls) {
        try {
            return Class.forName(cls);
        }
        catch (ClassNotFoundException ex) {
            // ClassNotFoundException becomes NoClassDefFoundError, so a missing class surfaces as
            // an unchecked Error from append.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
