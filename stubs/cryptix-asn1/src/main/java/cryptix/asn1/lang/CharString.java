// Part of the stand-in for the ASN.1 kit cryptix.asn1 (not served by any registry): common base of
// the character string types. Any universal string tag is accepted when decoding (certificates use
// UTF8String where the callers read PrintableString); the text is decoded by the tag that came, and
// that tag is kept for encoding.
package cryptix.asn1.lang;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

abstract class CharString extends Type {
	private static final int STRING_TAGS = 1 << 12 | 1 << 18 | 1 << 19 | 1 << 20 | 1 << 22 | 1 << 26
			| 1 << 28 | 1 << 30;

	CharString(String name, Tag tag) {
		super(name, tag);
	}

	public String stringValue() {
		return (String) value;
	}

	protected boolean accepts(int id) {
		if (tag != null && id < 0x20 && tag.identifier(false) < 0x20)
			return (STRING_TAGS & (1 << id)) != 0;
		return super.accepts(id);
	}

	protected void decodeContents(byte[] c, int id) {
		if (tag.identifier(false) < 0x20)
			tag = new Tag(id);
		value = new String(c, charset());
	}

	protected byte[] contents() {
		return ((String) value).getBytes(charset());
	}

	private Charset charset() {
		switch (tag.getNumber()) {
		case 12:
			return StandardCharsets.UTF_8;
		case 28:
			return Charset.forName("UTF-32BE");
		case 30:
			return StandardCharsets.UTF_16BE;
		default:
			return StandardCharsets.ISO_8859_1;
		}
	}
}
