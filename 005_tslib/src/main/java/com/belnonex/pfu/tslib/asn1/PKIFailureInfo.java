/*
 * A BitString subtype that defaults to tag 3, the universal BIT STRING tag, and otherwise only
 * forwards its constructors to BitString.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.BitString;
import cryptix.asn1.lang.Tag;

public class PKIFailureInfo extends BitString
{

    public PKIFailureInfo()
    {
        super("", new Tag(3));
    }

    public PKIFailureInfo(String s)
    {
        super(s, new Tag(3));
    }

    public PKIFailureInfo(String s, Tag tag)
    {
        super(s, tag);
    }

    public PKIFailureInfo(BitString bitstring)
    {
        this("", bitstring);
    }

    public PKIFailureInfo(String s, BitString bitstring)
    {
        this(s, new Tag(3), bitstring);
    }

    public PKIFailureInfo(String s, Tag tag, BitString bitstring)
    {
        // A null bitstring gives a null value instead of a NullPointerException.
        super(s, tag, bitstring != null ? bitstring.value() : null);
    }

}
