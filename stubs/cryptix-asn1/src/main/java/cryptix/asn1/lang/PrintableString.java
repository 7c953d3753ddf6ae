// Stand-in for the ASN.1 kit's PrintableString (cryptix.asn1, not served by any registry): PrintableString, a
// character string with a String value.
package cryptix.asn1.lang;

public class PrintableString extends CharString {
	public PrintableString(String name) {
		this(name, new Tag(19));
	}

	public PrintableString(String name, Tag tag) {
		super(name, tag);
	}
}
