package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.TaggedType;

import java.util.List;

/**
 * <p>
 * The CMS ContentInfo structure.
 * </p>
 * 
 * <p>
 * <blockquote>
 * 
 * <pre>
 * ContentInfo ::= SEQUENCE {
 *     contentType ContentType,
 *     content [0] EXPLICIT ANY DEFINED BY contentType
 * }
 * </pre>
 * 
 * </blockquote>
 * </p>
 * 
 * @see SignedData
 */
public class ContentInfo extends Sequence
{
  /**
   * Construct an unnamed ASN.1 instance of this type.
   */
  public ContentInfo()
  {
    super("", new Tag(16));
  }

  /**
   * Construct an ASN.1 instance of this type with the given name.
   * 
   * @param id
   *          the name of this type.
   */
  public ContentInfo(final String id)
  {
    super(id, new Tag(16));
  }

  /**
   * @param anId
   *          the name of this type.
   * @param aTag
   *          the tag of this type.
   */
  public ContentInfo(final String anId, final Tag aTag)
  {
    super(anId, aTag);
  }

  /**
   * Construct an ASN.1 instance of this type using the given value.
   * 
   * @param value
   *          the value to use for this type.
   */
  public ContentInfo(final Sequence value)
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
  public ContentInfo(final String id, final Sequence value)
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
  public ContentInfo(final String anId, final Tag aTag, final Sequence aValue)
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

    // Components are added in schema order, and the getters read them back by position: index 0 is
    // contentType and index 1 is content.
    IType cmp;

    // contentType ContentType,
    cmp = new ObjectIdentifier("contentType");
    ((List) value).add(cmp);

    // content [0] EXPLICIT ANY DEFINED BY contentType OPTIONAL
    Tag tmp1 = new Tag(128, 0, true);

    // The tag above asks for explicit tagging, matching [0] EXPLICIT, so the content becomes a
    // TaggedType wrapped around a SignedData. Content of any other type is not modelled.
    if (tmp1.isExplicit())
      {
        // An explicitly embedded value.
        cmp = new TaggedType("content", tmp1, new SignedData());
      }
    else
      {
        // An implicitly embedded value.
        cmp = new SignedData("content", tmp1);
      }

    // Marked optional, so a ContentInfo without content is accepted.
    cmp.optional(true);

    ((List) value).add(cmp);
  }

  /**
   * <p>
   * Return the <em>contentType</em> component.
   * </p>
   * 
   * @return The <em>contentType</em> component.
   */
  public ObjectIdentifier getContentType()
  {
    // Index 0 is contentType, as fixed by the order in initInternal.
    Object tmp1 = ((List) value).get(0); // type: cryptix.asn1.lang.IType

    // If this is an explictly tagged value then we need to take out the root
    // value, i.e., the underlying ASN.1 object.
    if ((tmp1 instanceof ITaggedType))
      {
        tmp1 = ((ITaggedType) tmp1).underlyingType();
      }

    // Throws ClassCastException if the first component is not an ObjectIdentifier.
    return (ObjectIdentifier) tmp1;
  }

  /**
   * <p>
   * Set the <em>contentType</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>contentType</em> component.
   */
  public void setContentType(final ObjectIdentifier newValue)
  {
    // Only the value moves into the existing component, which keeps its own name and tag. A null
    // argument throws NullPointerException.
    getContentType().value(newValue.value());
  }

  /**
   * <p>
   * Return the <em>content</em> component.
   * </p>
   * 
   * @return The <em>content</em> component.
   */
  public SignedData getContent()
  {
    // Index 1 holds the tagged wrapper built in initInternal; the check below unwraps it to reach
    // the SignedData.
    Object tmp1 = ((List) value).get(1); // type: cryptix.asn1.lang.IType

    // If this is an explictly tagged value then we need to take out the root
    // value, i.e., the underlying ASN.1 object.
    if ((tmp1 instanceof ITaggedType))
      {
        tmp1 = ((ITaggedType) tmp1).underlyingType();
      }

    return (SignedData) tmp1;
  }

  /**
   * <p>
   * Set the <em>content</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>content</em> component.
   */
  public void setContent(final SignedData newValue)
  {
    getContent().value(newValue.value());
  }
}
