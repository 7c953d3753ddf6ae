package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.OctetString;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

/**
 * <p>
 * The ESSCertID structure.
 * </p>
 * 
 * <p>
 * <blockquote>
 * 
 * <pre>
 * ESSCertID ::= SEQUENCE {
 *     certHash Hash,
 *     issuerSerial IssuerSerial OPTIONAL
 * }
 * </pre>
 * 
 * </blockquote>
 * </p>
 * 
 * @see IssuerSerial
 */
public class ESSCertID extends Sequence
{
  /**
   * Construct an unnamed ASN.1 instance of this type.
   */
  public ESSCertID()
  {
    super("", new Tag(16));
  }

  /**
   * Construct an ASN.1 instance of this type with the given name.
   * 
   * @param id
   *          the name of this type.
   */
  public ESSCertID(final String id)
  {
    super(id, new Tag(16));
  }

  /**
   * @param anId
   *          the name of this type.
   * @param aTag
   *          the tag of this type.
   */
  public ESSCertID(final String anId, final Tag aTag)
  {
    super(anId, aTag);
  }

  /**
   * Construct an ASN.1 instance of this type using the given value.
   * 
   * @param value
   *          the value to use for this type.
   */
  public ESSCertID(final Sequence value)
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
  public ESSCertID(final String id, final Sequence value)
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
  public ESSCertID(final String anId, final Tag aTag, final Sequence aValue)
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

    // Order fixes the indices the getters use: 0 is certHash and 1 is issuerSerial.
    IType cmp;

    // certHash Hash,
    cmp = new OctetString("certHash");
    ((List) value).add(cmp);

    // issuerSerial IssuerSerial OPTIONAL
    cmp = new IssuerSerial("issuerSerial");
    // Only issuerSerial is optional; certHash carries no optional flag, so it must be present.
    cmp.optional(true);
    ((List) value).add(cmp);
  }

  /**
   * <p>
   * Return the <em>certHash</em> component.
   * </p>
   * 
   * @return The <em>certHash</em> component.
   */
  public OctetString getCertHash()
  {
    // certHash is an untagged OctetString, so the unwrap below does not apply to the component
    // built by initInternal.
    Object tmp1 = ((List) value).get(0); // type: cryptix.asn1.lang.IType

    // If this is an explictly tagged value then we need to take out the root
    // value, i.e., the underlying ASN.1 object.
    if ((tmp1 instanceof ITaggedType))
      {
        tmp1 = ((ITaggedType) tmp1).underlyingType();
      }

    // Throws ClassCastException if the first component is not an OctetString.
    return (OctetString) tmp1;
  }

  /**
   * <p>
   * Set the <em>certHash</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>certHash</em> component.
   */
  public void setCertHash(final OctetString newValue)
  {
    // Copies only the value into the existing component. A null argument throws
    // NullPointerException.
    getCertHash().value(newValue.value());
  }

  /**
   * <p>
   * Return the <em>issuerSerial</em> component.
   * </p>
   * 
   * @return The <em>issuerSerial</em> component.
   */
  public IssuerSerial getIssuerSerial()
  {
    // issuerSerial is untagged too; when it is absent, index 1 still holds the template object.
    Object tmp1 = ((List) value).get(1); // type: cryptix.asn1.lang.IType

    // If this is an explictly tagged value then we need to take out the root
    // value, i.e., the underlying ASN.1 object.
    if ((tmp1 instanceof ITaggedType))
      {
        tmp1 = ((ITaggedType) tmp1).underlyingType();
      }

    return (IssuerSerial) tmp1;
  }

  /**
   * <p>
   * Set the <em>issuerSerial</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>issuerSerial</em> component.
   */
  public void setIssuerSerial(final IssuerSerial newValue)
  {
    // A null argument throws NullPointerException before anything changes.
    getIssuerSerial().value(newValue.value());
  }
}
