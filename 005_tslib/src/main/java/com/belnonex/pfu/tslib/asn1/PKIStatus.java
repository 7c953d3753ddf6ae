package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.Tag;

public class PKIStatus extends ASNInteger
{

    /**
     * Universal tag 2 is the ASN.1 INTEGER tag (RFC 3161 PKIStatus).
     */
    public PKIStatus()
    {
        super("", new Tag(2));
    }

    public PKIStatus(String s)
    {
        super(s, new Tag(2));
    }

    public PKIStatus(String s, Tag tag)
    {
        super(s, tag);
    }

    public PKIStatus(ASNInteger asninteger)
    {
        this("", asninteger);
    }

    public PKIStatus(String s, ASNInteger asninteger)
    {
        this(s, new Tag(2), asninteger);
    }

    /**
     * Takes the given integer's value. A null asninteger passes a null value to the superclass.
     */
    public PKIStatus(String s, Tag tag, ASNInteger asninteger)
    {
        super(s, tag, asninteger != null ? asninteger.value() : null);
    }

}
