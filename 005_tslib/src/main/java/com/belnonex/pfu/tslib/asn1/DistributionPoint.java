package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.BitString;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;
import cryptix.asn1.lang.TaggedType;

import java.util.List;

/**
 * <p>
 * The PKIX part 1 DistributionPoint structure.
 * </p>
 * 
 * <p>
 * <blockquote>
 * 
 * <pre>
 * DistributionPoint ::= SEQUENCE {
 *     distributionPoint       [0]     DistributionPointName OPTIONAL,
 *     reasons                 [1]     ReasonFlags OPTIONAL,
 *     cRLIssuer               [2]     GeneralNames OPTIONAL }
 * </pre>
 * 
 * </blockquote>
 * </p>
 * 
 * @see DistributionPointName
 * @see BitString
 * @see GeneralNames
 */
public class DistributionPoint extends Sequence
{
  /**
   * Construct an unnamed ASN.1 instance of this type.
   */
  public DistributionPoint()
  {
    super("", new Tag(16));
  }

  /**
   * Construct an ASN.1 instance of this type with the given name.
   * 
   * @param id
   *          the name of this type.
   */
  public DistributionPoint(final String id)
  {
    super(id, new Tag(16));
  }

  /**
   * @param anId
   *          the name of this type.
   * @param aTag
   *          the tag of this type.
   */
  public DistributionPoint(final String anId, final Tag aTag)
  {
    super(anId, aTag);
  }

  /**
   * Construct an ASN.1 instance of this type using the given value.
   * 
   * @param value
   *          the value to use for this type.
   */
  public DistributionPoint(final Sequence value)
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
  public DistributionPoint(final String id, final Sequence value)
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
  public DistributionPoint(final String anId, final Tag aTag,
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

    // The three components are added in schema order, giving indices 0, 1 and 2 for the getters
    // below.
    IType cmp;

    // distributionPoint [0] DistributionPointName OPTIONAL,
    Tag tmp1 = new Tag(128, 0, false);

    // The [0] tag above is built with explicit set to false, so the DistributionPointName is
    // tagged implicitly: it carries [0] in place of its own SEQUENCE tag, and no TaggedType
    // wrapper is made.
    if (tmp1.isExplicit())
      {
        // An explicitly embedded value.
        cmp = new TaggedType("distributionPoint", tmp1,
                             new DistributionPointName());
      }
    else
      {
        // An implicitly embedded value.
        cmp = new DistributionPointName("distributionPoint", tmp1);
      }

    // All three components are optional, so an empty DistributionPoint is accepted.
    cmp.optional(true);

    ((List) value).add(cmp);

    // reasons [1] ReasonFlags OPTIONAL,
    tmp1 = new Tag(128, 1, false);

    // Like distributionPoint, reasons is tagged implicitly: the BitString carries [1] in place of
    // its own tag.
    if (tmp1.isExplicit())
      {
        // An explicitly embedded value.
        cmp = new TaggedType("reasons", tmp1, new BitString());
      }
    else
      {
        // An implicitly embedded value.
        cmp = new BitString("reasons", tmp1);
      }

    cmp.optional(true);

    ((List) value).add(cmp);

    // cRLIssuer [2] GeneralNames OPTIONAL
    tmp1 = new Tag(128, 2, false);

    // cRLIssuer is also tagged implicitly: GeneralNames carries [2] in place of its SEQUENCE tag.
    if (tmp1.isExplicit())
      {
        // An explicitly embedded value.
        cmp = new TaggedType("cRLIssuer", tmp1, new GeneralNames());
      }
    else
      {
        // An implicitly embedded value.
        cmp = new GeneralNames("cRLIssuer", tmp1);
      }

    cmp.optional(true);

    ((List) value).add(cmp);
  }

  /**
   * <p>
   * Return the <em>distributionPoint</em> component.
   * </p>
   * 
   * @return The <em>distributionPoint</em> component.
   */
  public DistributionPointName getDistributionPoint()
  {
    // distributionPoint is implicitly tagged, so index 0 normally needs no unwrapping; the check
    // below still handles a wrapped value.
    Object tmp1 = ((List) value).get(0); // type: cryptix.asn1.lang.IType

    // If this is an explictly tagged value then we need to take out the root
    // value, i.e., the underlying ASN.1 object.
    if ((tmp1 instanceof ITaggedType))
      {
        tmp1 = ((ITaggedType) tmp1).underlyingType();
      }

    return (DistributionPointName) tmp1;
  }

  /**
   * <p>
   * Set the <em>distributionPoint</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>distributionPoint</em> component.
   */
  public void setDistributionPoint(final DistributionPointName newValue)
  {
    // Copies only the value; the component keeps its implicit [0] tag. A null argument throws
    // NullPointerException.
    getDistributionPoint().value(newValue.value());
  }

  /**
   * <p>
   * Return the <em>reasons</em> component.
   * </p>
   * 
   * @return The <em>reasons</em> component.
   */
  public BitString getReasons()
  {
    // reasons is implicitly tagged, so index 1 is the BitString itself.
    Object tmp1 = ((List) value).get(1); // type: cryptix.asn1.lang.IType

    // If this is an explictly tagged value then we need to take out the root
    // value, i.e., the underlying ASN.1 object.
    if ((tmp1 instanceof ITaggedType))
      {
        tmp1 = ((ITaggedType) tmp1).underlyingType();
      }

    return (BitString) tmp1;
  }

  /**
   * <p>
   * Set the <em>reasons</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>reasons</em> component.
   */
  public void setReasons(final BitString newValue)
  {
    getReasons().value(newValue.value());
  }

  /**
   * <p>
   * Return the <em>cRLIssuer</em> component.
   * </p>
   * 
   * @return The <em>cRLIssuer</em> component.
   */
  public GeneralNames getCRLIssuer()
  {
    // cRLIssuer is implicitly tagged, so index 2 is the GeneralNames itself.
    Object tmp1 = ((List) value).get(2); // type: cryptix.asn1.lang.IType

    // If this is an explictly tagged value then we need to take out the root
    // value, i.e., the underlying ASN.1 object.
    if ((tmp1 instanceof ITaggedType))
      {
        tmp1 = ((ITaggedType) tmp1).underlyingType();
      }

    return (GeneralNames) tmp1;
  }

  /**
   * <p>
   * Set the <em>cRLIssuer</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>cRLIssuer</em> component.
   */
  public void setCRLIssuer(final GeneralNames newValue)
  {
    getCRLIssuer().value(newValue.value());
  }
}
