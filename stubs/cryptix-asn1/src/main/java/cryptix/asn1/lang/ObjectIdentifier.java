// Stand-in for the ASN.1 kit's ObjectIdentifier (cryptix.asn1, not served by any registry): OBJECT
// IDENTIFIER whose value is the dotted string, e.g. "1.2.840.113549.1.7.2".
package cryptix.asn1.lang;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

public class ObjectIdentifier extends Type {
	public ObjectIdentifier() {
		this("", new Tag(6));
	}

	public ObjectIdentifier(String name) {
		this(name, new Tag(6));
	}

	public ObjectIdentifier(String name, Tag tag) {
		super(name, tag);
	}

	public ObjectIdentifier(String name, Tag tag, Object value) {
		super(name, tag, value);
	}

	public static ObjectIdentifier getInstance(String dotted) {
		return new ObjectIdentifier("", new Tag(6), dotted);
	}

	public String stringValue() {
		return (String) value;
	}

	public boolean sameValue(ObjectIdentifier other) {
		return other != null && value != null && value.equals(other.value());
	}

	protected void decodeContents(byte[] c, int id) throws IOException {
		if (c.length == 0 || (c[c.length - 1] & 0x80) != 0)
			throw new IOException(name + ": bad OBJECT IDENTIFIER");
		StringBuilder sb = new StringBuilder();
		BigInteger arc = BigInteger.ZERO;
		for (byte b : c) {
			arc = arc.shiftLeft(7).or(BigInteger.valueOf(b & 0x7F));
			if ((b & 0x80) != 0)
				continue;
			if (sb.length() == 0) {
				int first = arc.compareTo(BigInteger.valueOf(80)) >= 0 ? 2 : arc.intValue() / 40;
				sb.append(first).append('.').append(arc.subtract(BigInteger.valueOf(first * 40)));
			} else {
				sb.append('.').append(arc);
			}
			arc = BigInteger.ZERO;
		}
		value = sb.toString();
	}

	protected byte[] contents() {
		String[] arcs = ((String) value).split("\\.");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 1; i < arcs.length; i++) {
			BigInteger arc = new BigInteger(arcs[i]);
			if (i == 1)
				arc = arc.add(BigInteger.valueOf(Integer.parseInt(arcs[0]) * 40L));
			int n = Math.max(1, (arc.bitLength() + 6) / 7);
			for (int k = n - 1; k >= 0; k--)
				out.write(arc.shiftRight(7 * k).intValue() & 0x7F | (k > 0 ? 0x80 : 0));
		}
		return out.toByteArray();
	}
}
