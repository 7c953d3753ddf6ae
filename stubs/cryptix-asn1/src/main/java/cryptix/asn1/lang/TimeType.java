// Part of the stand-in for the ASN.1 kit cryptix.asn1 (not served by any registry): common base of
// UTCTime and GeneralizedTime, whose value is the time text, e.g. "20261218003000Z".
package cryptix.asn1.lang;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

abstract class TimeType extends Type {
	private static final String TIME = "(\\d{2})(\\d{2})(\\d{2})(\\d{2})(\\d{2})(\\d{2})?(?:[.,](\\d+))?(Z|[+-]\\d{4})?";

	TimeType(String name, Tag tag) {
		super(name, tag);
	}

	/** The time, or null when the text is not a time. */
	public Date dateValue() {
		if (value == null)
			return null;
		int yearDigits = this instanceof UTCTime ? 2 : 4;
		Matcher m = Pattern.compile("(\\d{" + yearDigits + "})" + TIME).matcher((String) value);
		if (!m.matches())
			return null;
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		c.clear();
		int year = Integer.parseInt(m.group(1));
		if (yearDigits == 2)
			year += year < 50 ? 2000 : 1900;
		c.set(year, Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
				Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)),
				m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
		if (m.group(7) != null)
			c.set(Calendar.MILLISECOND, (int) (Double.parseDouble("0." + m.group(7)) * 1000));
		String zone = m.group(8);
		if (zone != null && !zone.equals("Z")) {
			int minutes = Integer.parseInt(zone.substring(1, 3)) * 60 + Integer.parseInt(zone.substring(3));
			c.add(Calendar.MINUTE, zone.charAt(0) == '+' ? -minutes : minutes);
		}
		return c.getTime();
	}

	protected void decodeContents(byte[] c, int id) throws IOException {
		value = new String(c, StandardCharsets.ISO_8859_1);
		if (dateValue() == null)
			throw new IOException(name + ": bad time " + value);
	}

	protected byte[] contents() {
		return ((String) value).getBytes(StandardCharsets.ISO_8859_1);
	}
}
