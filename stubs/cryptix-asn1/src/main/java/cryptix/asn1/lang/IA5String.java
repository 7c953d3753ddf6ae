// Stand-in for the ASN.1 kit's IA5String (cryptix.asn1, not served by any registry): IA5String, a
// character string with a String value.
package cryptix.asn1.lang;

public class IA5String extends CharString {
	public IA5String() {
		this("", new Tag(22));
	}

	public IA5String(String name) {
		this(name, new Tag(22));
	}

	public IA5String(String name, Tag tag) {
		super(name, tag);
	}
}
