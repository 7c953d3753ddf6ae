// Stand-in for the ASN.1 kit's OctetString (cryptix.asn1, not served by any registry): OCTET STRING
// with a byte[] value.
package cryptix.asn1.lang;

public class OctetString extends Type {
	public OctetString() {
		this("", new Tag(4));
	}

	public OctetString(String name) {
		this(name, new Tag(4));
	}

	public OctetString(String name, Tag tag) {
		super(name, tag);
	}

	public OctetString(String name, Tag tag, Object value) {
		super(name, tag, value);
	}

	public static OctetString getInstance(byte[] v) {
		return new OctetString("", new Tag(4), v);
	}

	public byte[] byteArrayValue() {
		return (byte[]) value;
	}

	protected void decodeContents(byte[] c, int id) {
		value = c;
	}

	protected byte[] contents() {
		return (byte[]) value;
	}
}
