// Stand-in for the ASN.1 kit's Sequence (cryptix.asn1, not served by any registry): a SEQUENCE whose
// value is the list of its components, built by initInternal of the subclass. Decoding matches the
// components in order by tag; an absent optional component becomes null in the list.
package cryptix.asn1.lang;

import cryptix.asn1.io.ASNReader;
import cryptix.asn1.io.ASNWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Sequence extends Type {
	public Sequence(String name, Tag tag) {
		super(name, tag);
	}

	public Sequence(String name, Tag tag, Object value) {
		super(name, tag, value);
	}

	protected void initInternal() {
		value = new ArrayList();
	}

	protected boolean isBlank() {
		for (Object o : (List) value)
			if (o != null && !((Type) o).isBlank())
				return false;
		return true;
	}

	protected void decodeElement(ASNReader in, int id) throws IOException {
		in.beginElement();
		List list = (List) value;
		for (int i = 0; i < list.size(); i++) {
			Type c = (Type) list.get(i);
			int next = in.peekTag();
			if (next >= 0 && c.accepts(next))
				c.decode(in);
			else if (c.isOptional())
				list.set(i, null);
			else
				c.decode(in); // fails with the expected and found tags
		}
		in.endElement();
	}

	public void encode(ASNWriter out) throws IOException {
		out.beginElement(tag.identifier(true));
		for (Object o : (List) value) {
			Type c = (Type) o;
			if (c != null && !(c.isOptional() && c.isBlank()))
				c.encode(out);
		}
		out.endElement();
	}
}
