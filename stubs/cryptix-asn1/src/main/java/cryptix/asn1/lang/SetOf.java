// Stand-in for the ASN.1 kit's SetOf (cryptix.asn1, not served by any registry): a SET OF, decoded
// and encoded in the order its elements are held.
package cryptix.asn1.lang;

public class SetOf extends SequenceOf {
	public SetOf(String name, Tag tag) {
		super(name, tag);
	}

	public SetOf(String name, Tag tag, Object value) {
		super(name, tag, value);
	}
}
