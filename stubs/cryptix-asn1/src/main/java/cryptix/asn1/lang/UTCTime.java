// Stand-in for the ASN.1 kit's UTCTime (cryptix.asn1, not served by any registry): UTCTime with the time
// text as value and dateValue() giving the Date.
package cryptix.asn1.lang;

public class UTCTime extends TimeType {
	public UTCTime() {
		this("", new Tag(23));
	}

	public UTCTime(String name) {
		this(name, new Tag(23));
	}

	public UTCTime(String name, Tag tag) {
		super(name, tag);
	}
}
