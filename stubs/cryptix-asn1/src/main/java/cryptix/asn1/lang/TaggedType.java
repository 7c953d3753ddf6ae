// Stand-in for the ASN.1 kit's TaggedType (cryptix.asn1, not served by any registry): an explicit
// context tag wrapped around another type.
package cryptix.asn1.lang;

import cryptix.asn1.io.ASNReader;
import cryptix.asn1.io.ASNWriter;

import java.io.IOException;

public class TaggedType extends Type implements ITaggedType {
	private final Type m_inner;

	public TaggedType(String name, Tag tag, IType inner) {
		super(name, tag);
		m_inner = (Type) inner;
	}

	public IType underlyingType() {
		return m_inner;
	}

	public Object value() {
		return m_inner.value();
	}

	public void value(Object value) {
		m_inner.value(value);
	}

	protected boolean isBlank() {
		return m_inner.isBlank();
	}

	protected void decodeElement(ASNReader in, int id) throws IOException {
		in.beginElement();
		m_inner.decode(in);
		in.endElement();
	}

	public void encode(ASNWriter out) throws IOException {
		out.beginElement(tag.identifier(true));
		m_inner.encode(out);
		out.endElement();
	}
}
