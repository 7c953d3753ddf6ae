// Stand-in for the ASN.1 kit's UniversalString (cryptix.asn1, not served by any registry): UniversalString (also read from the UTF8String items of PKIFreeText), a
// character string with a String value.
package cryptix.asn1.lang;

public class UniversalString extends CharString {
	public UniversalString(String name) {
		this(name, new Tag(28));
	}

	public UniversalString(String name, Tag tag) {
		super(name, tag);
	}
}
