/*
 * Holds one shared table from ASN.1 names to object identifier strings and turns a name into an
 * ObjectIdentifier on request. The constructor is private, so instance() is the one way to get a
 * Module. instance() creates it lazily under synchronization, and creating it fills the static map
 * that getOID reads.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ObjectIdentifier;

import java.util.HashMap;
import java.util.Map;

public final class Module
{

    private Module()
    {
        map = new HashMap();
        map.put("pkcs",  "1");
        map.put("rsadsi",  "113549");
        map.put("id-signedData",  "1.2.840.113549.1.7.2");
        map.put("us",  "840");
        map.put("smime",  "16");
        map.put("member-body",  "2");
        map.put("id-ct-TSTInfo",  "1.2.840.113549.1.9.16.1.4");
        map.put("pkcs-9",  "9");
        map.put("id-data",  "1.2.840.113549.1.7.1");
        map.put("pkcs7",  "7");
        map.put("ct",  "1");
        map.put("iso",  "1");
    }

    public static synchronized Module instance()
    {
        // Synchronization ensures that concurrent first calls build only one Module.
        if (singleton == null)
            singleton = new Module();
        return singleton;
    }

    public ObjectIdentifier getOID(String s)
    {
        // Some entries are full dotted OIDs, such as id-data, and others are single arcs such as
        // "840"; a name not in the map returns null.
        s = (String)map.get(s);
        if (s == null)
            return null;
        else
            return ObjectIdentifier.getInstance(s);
    }

    public static final boolean EXPLICIT_TAGGING = true;
    private static Module singleton = null;
    private static Map map;
}
