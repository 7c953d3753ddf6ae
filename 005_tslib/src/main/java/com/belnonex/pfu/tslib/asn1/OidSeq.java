/*
 * Models a SEQUENCE OF ObjectIdentifier under tag 16. initInternal sets the component to an
 * ObjectIdentifier. append checks each element against the ObjectIdentifier class before handing
 * it to SequenceOf.append; that class is resolved by name on first use and cached in a static
 * field.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.SequenceOf;
import cryptix.asn1.lang.Tag;

public class OidSeq extends SequenceOf
{

    // Lazily loaded element class used to check appended components
    static Class objectIdentifierClass;

    public OidSeq()
    {
        super("", new Tag(16));
    }

    public OidSeq(String s)
    {
        super(s, new Tag(16));
    }

    public OidSeq(String s, Tag tag)
    {
        super(s, tag);
    }

    public OidSeq(SequenceOf sequenceof)
    {
        this("", sequenceof);
    }

    public OidSeq(String s, SequenceOf sequenceof)
    {
        this(s, new Tag(16), sequenceof);
    }

    public OidSeq(String s, Tag tag, SequenceOf sequenceof)
    {
        super(s, tag, sequenceof != null ? sequenceof.value() : null);
    }

    protected void initInternal()
    {
        super.initInternal();
        // The component and the check in append both name ObjectIdentifier, so keep them in step
        // if the element type changes.
        component = new ObjectIdentifier("oBJECT_IDENTIFIER");
    }

    public void append(Object obj)
    {
        Class elementClass;
        if (objectIdentifierClass == null)
        {
            // Only the first append pays for the lookup, and later calls use the cached Class.
            elementClass = loadClass("cryptix.asn1.lang.ObjectIdentifier");
            objectIdentifierClass = elementClass;
        } else
        {
            elementClass = objectIdentifierClass;
        }
        // Subclasses of ObjectIdentifier pass the check. Other objects throw ClassCastException,
        // and null throws NullPointerException from getClass().
        if (!elementClass.isAssignableFrom(obj.getClass()))
            throw new ClassCastException("append()");
        else
            super.append(obj);
    }

    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            // Unlike a checked exception, this Error needs no throws clause on append.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
