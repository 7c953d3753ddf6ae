/*
 * An ASN.1 INTEGER carrying universal tag 2, used as PKIStatusInfo's status.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.Tag;

public class PKIStatus extends ASNInteger
{

    public PKIStatus(String s)
    {
        super(s, new Tag(2));
    }

}
