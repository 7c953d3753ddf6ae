/*
 * Models an ASN.1 SEQUENCE of three optional, context-tagged fields: an octet-string key
 * identifier, a GeneralNames issuer and an integer serial number. initInternal adds them at
 * indices 0, 1 and 2, and the getters read those positions back, unwrapping a tag wrapper when one
 * is present.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.OctetString;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.TaggedType;

import java.util.List;

public class AuthorityKeyIdentifier extends Sequence {

    public AuthorityKeyIdentifier() {
        super("", new Tag(16));
    }
    public AuthorityKeyIdentifier(String nameArg) {
        super(nameArg, new Tag(16));
    }

    public AuthorityKeyIdentifier(String nameArg, Tag tagArg) { super(nameArg, tagArg); }

    public AuthorityKeyIdentifier(Sequence initTo) {
        this("", initTo);
    }
    public AuthorityKeyIdentifier(String nameArg, Sequence initTo) {
        this(nameArg, new Tag(16), initTo);
    }
    public AuthorityKeyIdentifier(String nameArg, Tag t, Sequence initTo) {
        super(nameArg, t, (initTo == null) ? null : initTo.value());
    }

    protected void initInternal() {
        super.initInternal();

        // keyIdentifier
        Tag ti = new Tag(128, 0, false);
        // If the tag is explicit the OctetString is wrapped in a TaggedType that carries the tag;
        // otherwise the tag is given straight to the OctetString. The ITaggedType check in every
        // getter handles the wrapped form.
        IType tii = ti.isExplicit() ? new TaggedType("keyIdentifier", ti, new OctetString()) : new OctetString("keyIdentifier", ti);
        // The placeholder stays in the list even though the field is optional, so indices 1 and 2
        // hold whether or not a key identifier is present.
        tii.optional(true);
        ((List) value).add(tii);

        // authorityCertIssuer
        ti = new Tag(128, 1, false);
        // Context tag numbers 0, 1 and 2 give each optional field its own tag, which is what tells
        // them apart in an encoding when some are missing.
        tii = ti.isExplicit() ? new TaggedType("authorityCertIssuer", ti, new GeneralNames()) : new GeneralNames("authorityCertIssuer", ti);
        tii.optional(true);
        ((List) value).add(tii);

        // authorityCertSerialNumber
        ti = new Tag(128, 2, false);
        tii = ti.isExplicit() ? new TaggedType("authorityCertSerialNumber", ti, new ASNInteger()) : new ASNInteger("authorityCertSerialNumber", ti);
        tii.optional(true);
        ((List) value).add(tii);
    }

    public OctetString getKeyIdentifier() {
        Object tmp = ((List) value).get(0);
        if (tmp instanceof ITaggedType)
            return (OctetString) ((ITaggedType) tmp).underlyingType();
        return (OctetString) tmp;
    }
    public void setKeyIdentifier(OctetString val) {
        getKeyIdentifier().value(val.value());
    }

    public GeneralNames getAuthorityCertIssuer() {
        Object tmp = ((List) value).get(1);
        if (tmp instanceof ITaggedType)
            return (GeneralNames) ((ITaggedType) tmp).underlyingType();
        return (GeneralNames) tmp;
    }
    public void setAuthorityCertIssuer(GeneralNames val) {
        getAuthorityCertIssuer().value(val.value());
    }

    public ASNInteger getAuthorityCertSerialNumber() {
        // When the list was built by initInternal, this returns the placeholder at index 2 rather
        // than null, even if the serial number is absent.
        Object tmp = ((List) value).get(2);
        if (tmp instanceof ITaggedType)
            return (ASNInteger) ((ITaggedType) tmp).underlyingType();
        return (ASNInteger) tmp;
    }
    public void setAuthorityCertSerialNumber(ASNInteger val) {
        // The value goes into the unwrapped integer, so any tag wrapper remains in the list
        // unchanged.
        getAuthorityCertSerialNumber().value(val.value());
    }
}
