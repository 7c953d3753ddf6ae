// Stand-in for the ASN.1 kit's Tag (cryptix.asn1, not served by any registry): class, number and
// explicit flag of an ASN.1 tag. Written from the callers in 005_tslib.
package cryptix.asn1.lang;

public class Tag {
	private final int m_class;
	private final int m_number;
	private final boolean m_explicit;

	/** A universal tag, e.g. 16 for SEQUENCE. */
	public Tag(int number) {
		this(0, number, false);
	}

	/** tagClass 0 universal, 64 application, 128 context-specific, 192 private. */
	public Tag(int tagClass, int number, boolean explicit) {
		m_class = tagClass;
		m_number = number;
		m_explicit = explicit;
	}

	public boolean isExplicit() {
		return m_explicit;
	}

	public int getNumber() {
		return m_number;
	}

	/** True when the identifier octet id carries this class and number. */
	public boolean matches(int id) {
		return (id & 0xC0) == m_class && (id & 0x1F) == m_number;
	}

	/** The identifier octet of this tag. */
	public int identifier(boolean constructed) {
		return m_class | (constructed ? 0x20 : 0) | m_number;
	}

	public String toString() {
		return "[" + m_class + " " + m_number + (m_explicit ? " EXPLICIT]" : "]");
	}
}
