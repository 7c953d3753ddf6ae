package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ASNBoolean;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.OctetString;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

/**
 * <p>
 * The PKIX part 1 Extension structure.
 * </p>
 * 
 * <p>
 * <blockquote>
 * 
 * <pre>
 * Extension ::= SEQUENCE {
 *     extnID OBJECT IDENTIFIER,
 *     critical BOOLEAN DEFAULT FALSE,
 *     extnValue OCTET STRING }
 * </pre>
 * 
 * </blockquote>
 * </p>
 * 
 * @see ObjectIdentifier
 * @see ASNBoolean
 * @see OctetString
 */
public class Extension extends Sequence
{
  /**
   * Construct an unnamed ASN.1 instance of this type.
   */
  public Extension()
  {
    super("", new Tag(16));
  }

  /**
   * Construct an ASN.1 instance of this type with the given name.
   * 
   * @param id
   *          the name of this type.
   */
  public Extension(final String id)
  {
    super(id, new Tag(16));
  }

  /**
   * @param anId
   *          the name of this type.
   * @param aTag
   *          the tag of this type.
   */
  public Extension(final String anId, final Tag aTag)
  {
    super(anId, aTag);
  }

  /**
   * Construct an ASN.1 instance of this type using the given value.
   * 
   * @param value
   *          the value to use for this type.
   */
  public Extension(final Sequence value)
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
  public Extension(final String id, final Sequence value)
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
  public Extension(final String anId, final Tag aTag, final Sequence aValue)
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

    // Order fixes the indices the getters use: 0 is extnID, 1 is critical and 2 is extnValue.
    IType cmp;

    // extnID OBJECT IDENTIFIER,
    cmp = new ObjectIdentifier("extnID");
    ((List) value).add(cmp);

    // critical BOOLEAN DEFAULT FALSE,
    cmp = new ASNBoolean("critical");
    // DEFAULT FALSE is modelled as optional: an absent critical field means false under the
    // schema, and the slot at index 1 stays in place.
    cmp.optional(true);
    ((List) value).add(cmp);

    // extnValue OCTET STRING
    cmp = new OctetString("extnValue");
    ((List) value).add(cmp);
  }

  /**
   * <p>
   * Return the <em>extnID</em> component.
   * </p>
   * 
   * @return The <em>extnID</em> component.
   */
  public ObjectIdentifier getExtnID()
  {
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
   * Set the <em>extnID</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>extnID</em> component.
   */
  public void setExtnID(final ObjectIdentifier newValue)
  {
    // Copies only the value into the existing component. A null argument throws
    // NullPointerException.
    getExtnID().value(newValue.value());
  }

  /**
   * <p>
   * Return the <em>critical</em> component.
   * </p>
   * 
   * @return The <em>critical</em> component.
   */
  public ASNBoolean getCritical()
  {
    // Index 1 is critical even when that field is absent, so extnValue keeps index 2.
    Object tmp1 = ((List) value).get(1); // type: cryptix.asn1.lang.IType

    // If this is an explictly tagged value then we need to take out the root
    // value, i.e., the underlying ASN.1 object.
    if ((tmp1 instanceof ITaggedType))
      {
        tmp1 = ((ITaggedType) tmp1).underlyingType();
      }

    // Returns the component object, not a boolean; when the field is absent, the caller has to
    // apply the FALSE default itself.
    return (ASNBoolean) tmp1;
  }

  /**
   * <p>
   * Set the <em>critical</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>critical</em> component.
   */
  public void setCritical(final ASNBoolean newValue)
  {
    // A null argument throws NullPointerException before anything changes.
    getCritical().value(newValue.value());
  }

  /**
   * <p>
   * Return the <em>extnValue</em> component.
   * </p>
   * 
   * @return The <em>extnValue</em> component.
   */
  public OctetString getExtnValue()
  {
    // None of the three components is tagged, so for components built by initInternal the unwrap
    // below does not apply.
    Object tmp1 = ((List) value).get(2); // type: cryptix.asn1.lang.IType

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
   * Set the <em>extnValue</em> component.
   * </p>
   * 
   * @param newValue
   *          The new <em>extnValue</em> component.
   */
  public void setExtnValue(final OctetString newValue)
  {
    // extnValue holds the encoded extension as raw octets; only that value is replaced.
    getExtnValue().value(newValue.value());
  }
}
