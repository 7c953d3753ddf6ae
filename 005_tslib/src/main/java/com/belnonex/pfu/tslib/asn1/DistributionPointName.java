package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.TaggedType;

import java.util.List;

/**
 * <p>
 * The PKIX part 1 DistributionPointName structure.
 * </p>
 * 
 * <p>
 * <blockquote>
 * 
 * <pre>
 * DistributionPointName ::= CHOICE {
 *     fullName                [0]     GeneralNames,
 *     nameRelativeToCRLIssuer [1]     RelativeDistinguishedName }
 * </pre>
 * 
 * </blockquote>
 * </p>
 * 
 * <p>
 * Only the <em>fullName</em> alternative is modelled.
 * </p>
 * 
 * @see GeneralName
 */
public class DistributionPointName extends Sequence
{
  /**
   * Construct an unnamed ASN.1 instance of this type.
   */
  public DistributionPointName()
  {
    // The schema declares a CHOICE, but this type is a SEQUENCE with universal tag 16 holding a
    // single component.
    super("", new Tag(16));
  }

  /**
   * Construct an ASN.1 instance of this type with the given name.
   * 
   * @param id
   *          the name of this type.
   */
  public DistributionPointName(final String id)
  {
    super(id, new Tag(16));
  }

  /**
   * @param anId
   *          the name of this type.
   * @param aTag
   *          the tag of this type.
   */
  public DistributionPointName(final String anId, final Tag aTag)
  {
    super(anId, aTag);
  }

  /**
   * Construct an ASN.1 instance of this type using the given value.
   * 
   * @param value
   *          the value to use for this type.
   */
  public DistributionPointName(final Sequence value)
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
  public DistributionPointName(final String id, final Sequence value)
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
  public DistributionPointName(final String anId, final Tag aTag,
                               final Sequence aValue)
  {
    super(anId, aTag, (aValue == null ? null : aValue.value()));
  }

  /**
   * Initialise the sub-component type for this sequence.
   */
  protected void initInternal()
  {
    super.initInternal();

    IType cmp;

    // Explicit [0] tagging, so fullName is a TaggedType around one GeneralName, not around
    // GeneralNames.
    Tag tmp1 = new Tag(128, 0, true);

    if (tmp1.isExplicit())
      {
        // An explicitly embedded value.
        cmp = new TaggedType("fullName", tmp1, new GeneralName());
      }
    else
      {
        // An implicitly embedded value.
        cmp = new GeneralName("fullName", tmp1);
      }

    // Optional, so the sequence may be empty; the nameRelativeToCRLIssuer alternative has no slot.
    cmp.optional(true);

    ((List) value).add(cmp);
  }

  /**
   * <p>
   * Return the <em>fullName</em> component.
   * </p>
   * 
   * @return The <em>fullName</em> component.
   */
  public GeneralName getFullName()
  {
    // Index 0 is the only component this type defines.
    Object tmp1 = ((List) value).get(0); // type: cryptix.asn1.lang.IType

    // If this is an explictly tagged value then we need to take out the root
    // value, i.e., the underlying ASN.1 object.
    if ((tmp1 instanceof ITaggedType))
      {
        tmp1 = ((ITaggedType) tmp1).underlyingType();
      }

    // Throws ClassCastException if the unwrapped component is not a GeneralName.
    return (GeneralName) tmp1;
  }

  /**
   * <p>
   * Set the <em>fullName</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>fullName</em> component.
   */
  public void setFullName(final GeneralName newValue)
  {
    // Copies only the value into the existing component, which keeps its [0] tag. A null argument
    // throws NullPointerException.
    getFullName().value(newValue.value());
  }
}
