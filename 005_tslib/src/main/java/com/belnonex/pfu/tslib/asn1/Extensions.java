package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.SequenceOf;
import cryptix.asn1.lang.Tag;

/**
 * <p>
 * The PKIX part 1 Extensions structure.
 * </p>
 * 
 * <p>
 * <blockquote>
 * 
 * <pre>
 * Extensions ::= SEQUENCE SIZE (1..MAX) OF Extension
 * </pre>
 * 
 * </blockquote>
 * </p>
 * 
 * @see Extension
 */
public class Extensions extends SequenceOf
{
  /**
   * Construct an unnamed ASN.1 instance of this type.
   */
  public Extensions()
  {
    // 16 is the universal ASN.1 tag, shared by SEQUENCE and SEQUENCE OF.
    super("", new Tag(16));
  }

  /**
   * Construct an ASN.1 instance of this type with the given name.
   * 
   * @param id
   *          the name of this type.
   */
  public Extensions(final String id)
  {
    super(id, new Tag(16));
  }

  /**
   * @param anId
   *          the name of this type.
   * @param aTag
   *          the tag of this type.
   */
  public Extensions(final String anId, final Tag aTag)
  {
    super(anId, aTag);
  }

  /**
   * Construct an ASN.1 instance of this type using the given value.
   * 
   * @param value
   *          the value to use for this type.
   */
  public Extensions(final SequenceOf value)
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
  public Extensions(final String id, final SequenceOf value)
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
  public Extensions(final String anId, final Tag aTag,
                    final SequenceOf aValue)
  {
    // A null value gives the base constructor no initial elements; otherwise the element list of
    // the given sequence is handed on.
    super(anId, aTag, (aValue == null ? null : aValue.value()));
  }

  /**
   * Initialise the sub-component type for this sequence of.
   */
  protected void initInternal()
  {
    super.initInternal();

    // Every element of the sequence is decoded against this Extension template.
    component = new Extension("extension");
  }

  /**
   * <p>
   * Appends the specified element to the end of sequence of.
   * </p>
   * 
   * @param obj
   *          the element to append.
   * @exception ClassCastException
   *              if the member class of <i>component type</i> does not allow it
   *              to be stored in this sequence of.
   */
  public void append(final Object obj)
  {
    // The Extension Class is looked up by name on the first append and cached. A null obj throws
    // NullPointerException at the getClass() call below.
    if (extensionClass == null)
      {
        extensionClass = classForName("com.belnonex.pfu.tslib.asn1.Extension");
      }

    // Check that you can append this object to this sequence of instance.
    if (!extensionClass.isAssignableFrom(obj.getClass()))
      {
        throw new ClassCastException("append()");
      }

    // Reached only for Extension instances or instances of its subclasses.
    super.append(obj);
  }

  // Class variables.
  // ........................................................................

  /** Cached Extension class. */
  static Class extensionClass;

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
        // A missing class is raised as an Error, so callers need not handle a checked exception.
        throw new NoClassDefFoundError(ex.getMessage());
      }
  }
}
