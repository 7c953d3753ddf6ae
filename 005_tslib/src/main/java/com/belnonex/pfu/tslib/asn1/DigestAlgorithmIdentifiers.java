package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SetOf;
import cryptix.asn1.lang.Tag;

/**
 * <p>
 * The CMS DigestAlgorithmIdentifiers structure.
 * </p>
 * 
 * <p>
 * <blockquote>
 * 
 * <pre>
 * DigestAlgorithmIdentifiers ::= SET OF DigestAlgorithmIdentifier
 * </pre>
 * 
 * </blockquote>
 * </p>
 * 
 * @see AlgorithmIdentifier
 */
public class DigestAlgorithmIdentifiers extends SetOf
{
  /**
   * Construct an unnamed ASN.1 instance of this type.
   */
  public DigestAlgorithmIdentifiers()
  {
    // 17 is the universal ASN.1 tag for SET and SET OF.
    super("", new Tag(17));
  }

  /**
   * Construct an ASN.1 instance of this type with the given name.
   * 
   * @param id
   *          the name of this type.
   */
  public DigestAlgorithmIdentifiers(final String id)
  {
    super(id, new Tag(17));
  }

  /**
   * @param anId
   *          the name of this type.
   * @param aTag
   *          the tag of this type.
   */
  public DigestAlgorithmIdentifiers(final String anId, final Tag aTag)
  {
    super(anId, aTag);
  }

  /**
   * Construct an ASN.1 instance of this type using the given value.
   * 
   * @param value
   *          the value to use for this type.
   */
  public DigestAlgorithmIdentifiers(final SetOf value)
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
  public DigestAlgorithmIdentifiers(final String id, final SetOf value)
  {
    this(id, new Tag(17), value);
  }

  /**
   * @param anId
   *          the name of this type.
   * @param aTag
   *          the tag of this type.
   * @param aValue
   *          the value to use for this type.
   */
  public DigestAlgorithmIdentifiers(final String anId, final Tag aTag,
                                    final SetOf aValue)
  {
    // A null value gives the base constructor no initial elements; otherwise the element list of
    // the given set is handed on.
    super(anId, aTag, (aValue == null ? null : aValue.value()));
  }

  /**
   * Initialise the sub-component type for this set of.
   */
  protected void initInternal()
  {
    super.initInternal();

    // Every element of the set is decoded against this AlgorithmIdentifier template.
    component = new AlgorithmIdentifier("algorithmIdentifier");
  }

  /**
   * <p>
   * Appends the specified element to the end of set of.
   * </p>
   * 
   * @param obj
   *          the element to append.
   * @exception ClassCastException
   *              if the member class of <i>component type</i> does not allow it
   *              to be stored in this set of.
   */
  public void append(final Object obj)
  {
    // The Class is looked up by name on the first append and cached in a static field for later
    // calls. A null obj throws NullPointerException at the getClass() call below.
    if (algorithmIdentifierClass == null)
      {
        algorithmIdentifierClass = classForName("com.belnonex.pfu.tslib.asn1.AlgorithmIdentifier");
      }

    // Check that you can append this object to this set of instance.
    if (!algorithmIdentifierClass.isAssignableFrom(obj.getClass()))
      {
        throw new ClassCastException("append()");
      }

    // Reached only for AlgorithmIdentifier instances or instances of its subclasses; anything else
    // was rejected above.
    super.append(obj);
  }

  // Class variables.
  // ........................................................................

  /** Cached AlgorithmIdentifier class. */
  static Class algorithmIdentifierClass;

  // Class methods.
  // ------------------------------------------------------------------------

  static Class classForName(String name)
  {
    try
      {
        return Class.forName(name);
      }
    catch (ClassNotFoundException ex)
      {
        // A missing class is raised as an Error, so callers of append need not handle a checked
        // exception.
        throw new NoClassDefFoundError(ex.getMessage());
      }
  }
}
