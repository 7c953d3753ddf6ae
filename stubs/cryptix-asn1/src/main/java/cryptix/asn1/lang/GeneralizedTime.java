// Stand-in for the ASN.1 kit's GeneralizedTime (cryptix.asn1, not served by any registry): GeneralizedTime with the time
// text as value and dateValue() giving the Date.
package cryptix.asn1.lang;

public class GeneralizedTime extends TimeType {
	public GeneralizedTime() {
		this("", new Tag(24));
	}

	public GeneralizedTime(String name) {
		this(name, new Tag(24));
	}

	public GeneralizedTime(String name, Tag tag) {
		super(name, tag);
	}
}
