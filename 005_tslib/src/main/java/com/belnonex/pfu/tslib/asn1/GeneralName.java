package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.Any;
import cryptix.asn1.lang.Tag;

/**
 * <p>
 * The PKIX part 1 GeneralName structure.
 * </p>
 * 
 * <p>
 * <blockquote>
 * 
 * <pre>
 * GeneralName ::= CHOICE {
 *     otherName                       [0]     OtherName,
 *     rfc822Name                      [1]     IA5String,
 *     dNSName                         [2]     IA5String,
 *     x400Address                     [3]     ORAddress,
 *     directoryName                   [4]     Name,
 *     ediPartyName                    [5]     EDIPartyName,
 *     uniformResourceIdentifier       [6]     IA5String,
 *     iPAddress                       [7]     OCTET STRING,
 *     registeredID                    [8]     OBJECT IDENTIFIER }
 * </pre>
 * 
 * </blockquote>
 * </p>
 * 
 * <p>
 * The choice is held as an untyped ANY value.
 * </p>
 */
public class GeneralName extends Any
{
  /**
   * Construct an unnamed ASN.1 instance of this type.
   */
  public GeneralName()
  {
    // A CHOICE has no tag of its own, so no tag is fixed here; the chosen alternative supplies it.
    super("", null);
  }

  /**
   * Construct an ASN.1 instance of this type with the given name.
   * 
   * @param id
   *          the name of this type.
   */
  public GeneralName(final String id)
  {
    super(id, null);
  }

  /**
   * @param anId
   *          the name of this type.
   * @param aTag
   *          the tag of this type.
   */
  public GeneralName(final String anId, final Tag aTag)
  {
    // A tag is given here when an enclosing type embeds the name, as DistributionPointName does
    // for fullName.
    super(anId, aTag);
  }

  /**
   * Construct an ASN.1 instance of this type using the given value.
   * 
   * @param value
   *          the value to use for this type.
   */
  public GeneralName(final Any value)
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
  public GeneralName(final String id, final Any value)
  {
    // Again no tag, for the same reason as in the unnamed constructor.
    this(id, null, value);
  }

  /**
   * @param anId
   *          the name of this type.
   * @param aTag
   *          the tag of this type.
   * @param aValue
   *          the value to use for this type.
   */
  public GeneralName(final String anId, final Tag aTag, final Any aValue)
  {
    // A null value leaves the ANY empty; otherwise the raw value of the given Any is handed on.
    super(anId, aTag, (aValue == null ? null : aValue.value()));
  }
}
