// Stand-in for the ASN.1 kit's Any (cryptix.asn1, not served by any registry): any one element, kept
// as its raw DER bytes (identifier, length and contents); with no tag it takes whatever comes next.
package cryptix.asn1.lang;

import cryptix.asn1.io.ASNReader;
import cryptix.asn1.io.ASNWriter;

import java.io.IOException;

public class Any extends Type {
	public Any() {
		this("", null);
	}

	public Any(String name) {
		this(name, null);
	}

	public Any(String name, Tag tag) {
		super(name, tag);
	}

	public Any(String name, Tag tag, Object value) {
		super(name, tag, value);
	}

	protected void decodeElement(ASNReader in, int id) throws IOException {
		value = in.readElement();
	}

	public void encode(ASNWriter out) throws IOException {
		if (value == null)
			throw new IOException(name + ": no value to encode");
		out.writeRaw((byte[]) value);
	}
}
