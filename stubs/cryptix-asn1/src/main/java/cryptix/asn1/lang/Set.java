// Stand-in for the ASN.1 kit's Set (cryptix.asn1, not served by any registry): a SET with fixed
// components, decoded and encoded in the order they are held.
package cryptix.asn1.lang;

public class Set extends Sequence {
	public Set(String name, Tag tag) {
		super(name, tag);
	}

	public Set(String name, Tag tag, Object value) {
		super(name, tag, value);
	}
}
