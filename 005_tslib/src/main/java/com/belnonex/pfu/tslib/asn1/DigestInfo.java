package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.OctetString;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

/**
 * <p>
 * The PKCS #7 DigestInfo structure.
 * </p>
 * 
 * <p>
 * <pre>
 * DigestInfo ::= SEQUENCE {
 *     digestAlgorithm DigestAlgorithmIdentifier,
 *     digest OCTET STRING
 * }
 * </pre>
 *
 * </p>
 * 
 * @see AlgorithmIdentifier
 * @see OctetString
 */
public class DigestInfo extends Sequence
{
  /**
   * Construct an unnamed ASN.1 instance of this type.
   */
  public DigestInfo()
  {
    // 16 is the universal ASN.1 tag for SEQUENCE.
    super("", new Tag(16));
  }

  /**
   * Construct an ASN.1 instance of this type with the given name.
   * 
   * @param id
   *          the name of this type.
   */
  public DigestInfo(final String id)
  {
    super(id, new Tag(16));
  }

  /**
   * @param anId
   *          the name of this type.
   * @param aTag
   *          the tag of this type.
   */
  public DigestInfo(final String anId, final Tag aTag)
  {
    super(anId, aTag);
  }

  /**
   * Construct an ASN.1 instance of this type using the given value.
   * 
   * @param value
   *          the value to use for this type.
   */
  public DigestInfo(final Sequence value)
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
  public DigestInfo(final String id, final Sequence value)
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
  public DigestInfo(final String anId, final Tag aTag, final Sequence aValue)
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

    // Order matters: the getters read index 0 as digestAlgorithm and index 1 as digest.
    IType cmp;

    // digestAlgorithm DigestAlgorithmIdentifier,
    cmp = new AlgorithmIdentifier("digestAlgorithm");
    ((List) value).add(cmp);

    // digest OCTET STRING
    cmp = new OctetString("digest");
    ((List) value).add(cmp);
  }

  /**
   * <p>
   * Return the <em>digestAlgorithm</em> component.
   * </p>
   * 
   * @return The <em>digestAlgorithm</em> component.
   */
  public AlgorithmIdentifier getDigestAlgorithm()
  {
    Object tmp1 = ((List) value).get(0); // type: cryptix.asn1.lang.IType

    // If this is an explictly tagged value then we need to take out the root
    // value, i.e., the underlying ASN.1 object.
    if ((tmp1 instanceof ITaggedType))
      {
        tmp1 = ((ITaggedType) tmp1).underlyingType();
      }

    // Throws ClassCastException if the first component is not an AlgorithmIdentifier.
    return (AlgorithmIdentifier) tmp1;
  }

  /**
   * <p>
   * Set the <em>digestAlgorithm</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>digestAlgorithm</em> component.
   */
  public void setDigestAlgorithm(final AlgorithmIdentifier newValue)
  {
    // Copies the value of the argument into the existing component, which keeps its name and tag.
    // A null argument throws NullPointerException.
    getDigestAlgorithm().value(newValue.value());
  }

  /**
   * <p>
   * Return the <em>digest</em> component.
   * </p>
   * 
   * @return The <em>digest</em> component.
   */
  public OctetString getDigest()
  {
    // Neither component is tagged, so for components built by initInternal the unwrap below does
    // not apply.
    Object tmp1 = ((List) value).get(1); // type: cryptix.asn1.lang.IType

    // If this is an explictly tagged value then we need to take out the root
    // value, i.e., the underlying ASN.1 object.
    if ((tmp1 instanceof ITaggedType))
      {
        tmp1 = ((ITaggedType) tmp1).underlyingType();
      }

    return (OctetString) tmp1;
  }

  /**
   * <p>
   * Set the <em>digest</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>digest</em> component.
   */
  public void setDigest(final OctetString newValue)
  {
    // A null argument throws NullPointerException before anything changes.
    getDigest().value(newValue.value());
  }
}
