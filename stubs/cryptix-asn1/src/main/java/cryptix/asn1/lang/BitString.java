// Stand-in for the ASN.1 kit's BitString (cryptix.asn1, not served by any registry): BIT STRING whose
// value is the bytes after the unused-bits octet.
package cryptix.asn1.lang;

import java.io.IOException;

public class BitString extends Type {
	private int m_unused;

	public BitString() {
		this("", new Tag(3));
	}

	public BitString(String name) {
		this(name, new Tag(3));
	}

	public BitString(String name, Tag tag) {
		super(name, tag);
	}

	public BitString(String name, Tag tag, Object value) {
		super(name, tag, value);
	}

	public byte[] byteArrayValue() {
		return (byte[]) value;
	}

	protected void decodeContents(byte[] c, int id) throws IOException {
		if (c.length == 0 || (c[0] & 0xFF) > 7)
			throw new IOException(name + ": bad BIT STRING");
		m_unused = c[0];
		byte[] b = new byte[c.length - 1];
		System.arraycopy(c, 1, b, 0, b.length);
		value = b;
	}

	protected byte[] contents() {
		byte[] b = (byte[]) value;
		byte[] c = new byte[b.length + 1];
		c[0] = (byte) m_unused;
		System.arraycopy(b, 0, c, 1, b.length);
		return c;
	}
}
