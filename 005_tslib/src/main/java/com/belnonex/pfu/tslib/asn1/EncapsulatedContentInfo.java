package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.OctetString;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.TaggedType;

import java.util.List;

/**
 * <p>
 * The CMS EncapsulatedContentInfo structure.
 * </p>
 * 
 * <p>
 * <blockquote>
 * 
 * <pre>
 * EncapsulatedContentInfo ::= SEQUENCE {
 *     eContentType ContentType,
 *     eContent [0] EXPLICIT OCTET STRING OPTIONAL
 * }
 * </pre>
 * 
 * </blockquote>
 * </p>
 */
public class EncapsulatedContentInfo extends Sequence
{
  /**
   * Construct an unnamed ASN.1 instance of this type.
   */
  public EncapsulatedContentInfo()
  {
    super("", new Tag(16));
  }

  /**
   * Construct an ASN.1 instance of this type with the given name.
   * 
   * @param id
   *          the name of this type.
   */
  public EncapsulatedContentInfo(final String id)
  {
    super(id, new Tag(16));
  }

  /**
   * @param anId
   *          the name of this type.
   * @param aTag
   *          the tag of this type.
   */
  public EncapsulatedContentInfo(final String anId, final Tag aTag)
  {
    super(anId, aTag);
  }

  /**
   * Construct an ASN.1 instance of this type using the given value.
   * 
   * @param value
   *          the value to use for this type.
   */
  public EncapsulatedContentInfo(final Sequence value)
  {
    this("", value);
  }

  /**
   * Construct an ASN.1 instance of this type with the given name and value.
   * 
   * @param id
   *          the name of this type.
   * @param value
   *          the value to use for this type.
   */
  public EncapsulatedContentInfo(final String id, final Sequence value)
  {
    this(id, new Tag(16), value);
  }

  /**
   * @param anId
   *          the name of this type.
   * @param aTag
   *          the tag of this type.
   * @param aValue
   *          the value to use for this type.
   */
  public EncapsulatedContentInfo(final String anId, final Tag aTag,
                                 final Sequence aValue)
  {
    // A null value gives the base constructor no initial content; otherwise the component list of
    // the given sequence is handed on.
    super(anId, aTag, (aValue == null ? null : aValue.value()));
  }

  /**
   * Initialise the sub-component types for this sequence.
   */
  protected void initInternal()
  {
    super.initInternal();

    // Order fixes the indices the getters use: 0 is eContentType and 1 is eContent.
    IType cmp;

    // eContentType ContentType,
    cmp = new ObjectIdentifier("eContentType");
    ((List) value).add(cmp);

    // eContent [0] EXPLICIT OCTET STRING OPTIONAL
    Tag tmp1 = new Tag(128, 0, true);

    // The tag above asks for explicit tagging, matching [0] EXPLICIT, so eContent is an
    // OctetString inside a TaggedType carrying [0].
    if (tmp1.isExplicit())
      {
        // An explicitly embedded value.
        cmp = new TaggedType("eContent", tmp1, new OctetString());
      }
    else
      {
        // An implicitly embedded value.
        cmp = new OctetString("eContent", tmp1);
      }

    // Optional, so an EncapsulatedContentInfo may carry only eContentType and no content.
    cmp.optional(true);

    ((List) value).add(cmp);
  }

  /**
   * <p>
   * Return the <em>eContentType</em> component.
   * </p>
   * 
   * @return The <em>eContentType</em> component.
   */
  public ObjectIdentifier getEContentType()
  {
    // eContentType is untagged, so the unwrap below does not apply to the component built by
    // initInternal.
    Object tmp1 = ((List) value).get(0); // type: cryptix.asn1.lang.IType

    // If this is an explictly tagged value then we need to take out the root
    // value, i.e., the underlying ASN.1 object.
    if ((tmp1 instanceof ITaggedType))
      {
        tmp1 = ((ITaggedType) tmp1).underlyingType();
      }

    return (ObjectIdentifier) tmp1;
  }

  /**
   * <p>
   * Set the <em>eContentType</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>eContentType</em> component.
   */
  public void setEContentType(final ObjectIdentifier newValue)
  {
    // Copies only the value into the existing component. A null argument throws
    // NullPointerException.
    getEContentType().value(newValue.value());
  }

  /**
   * <p>
   * Return the <em>eContent</em> component.
   * </p>
   * 
   * @return The <em>eContent</em> component.
   */
  public OctetString getEContent()
  {
    // Index 1 is the explicit [0] wrapper; the check below returns the OctetString inside it. When
    // eContent is absent, the template object is returned.
    Object tmp1 = ((List) value).get(1); // type: cryptix.asn1.lang.IType

    // If this is an explictly tagged value then we need to take out the root
    // value, i.e., the underlying ASN.1 object.
    if ((tmp1 instanceof ITaggedType))
      {
        tmp1 = ((ITaggedType) tmp1).underlyingType();
      }

    // Throws ClassCastException if the unwrapped component is not an OctetString.
    return (OctetString) tmp1;
  }

  /**
   * <p>
   * Set the <em>eContent</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>eContent</em> component.
   */
  public void setEContent(final OctetString newValue)
  {
    // The [0] wrapper stays in place; only the inner OctetString value changes.
    getEContent().value(newValue.value());
  }
}
