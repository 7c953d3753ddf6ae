// Stand-in for the ASN.1 kit's ASNInteger (cryptix.asn1, not served by any registry): INTEGER with a
// BigInteger value.
package cryptix.asn1.lang;

import java.io.IOException;
import java.math.BigInteger;

public class ASNInteger extends Type {
	public ASNInteger() {
		this("", new Tag(2));
	}

	public ASNInteger(String name) {
		this(name, new Tag(2));
	}

	public ASNInteger(String name, Tag tag) {
		super(name, tag);
	}

	public ASNInteger(String name, Tag tag, Object value) {
		super(name, tag, value);
	}

	public static ASNInteger getInstance(long v) {
		return getInstance(BigInteger.valueOf(v));
	}

	public static ASNInteger getInstance(BigInteger v) {
		return new ASNInteger("", new Tag(2), v);
	}

	public BigInteger intValue() {
		return (BigInteger) value;
	}

	protected void decodeContents(byte[] c, int id) throws IOException {
		if (c.length == 0)
			throw new IOException(name + ": empty INTEGER");
		value = new BigInteger(c);
	}

	protected byte[] contents() {
		return ((BigInteger) value).toByteArray();
	}
}
