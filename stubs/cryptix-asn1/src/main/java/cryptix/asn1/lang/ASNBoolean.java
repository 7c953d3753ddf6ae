// Stand-in for the ASN.1 kit's ASNBoolean (cryptix.asn1, not served by any registry): BOOLEAN with a
// Boolean value.
package cryptix.asn1.lang;

import java.io.IOException;

public class ASNBoolean extends Type {
	public ASNBoolean(String name) {
		this(name, new Tag(1));
	}

	public ASNBoolean(String name, Tag tag) {
		super(name, tag);
	}

	public ASNBoolean(String name, Tag tag, Object value) {
		super(name, tag, value);
	}

	public static ASNBoolean getInstance(boolean v) {
		return new ASNBoolean("", new Tag(1), Boolean.valueOf(v));
	}

	public Boolean booleanValue() {
		return (Boolean) value;
	}

	protected void decodeContents(byte[] c, int id) throws IOException {
		if (c.length != 1)
			throw new IOException(name + ": BOOLEAN of " + c.length + " bytes");
		value = Boolean.valueOf(c[0] != 0);
	}

	protected byte[] contents() {
		return new byte[] {((Boolean) value).booleanValue() ? (byte) 0xFF : 0};
	}
}
