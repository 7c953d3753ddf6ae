// Stand-in for the ASN.1 kit's SequenceOf (cryptix.asn1, not served by any registry): a SEQUENCE OF
// whose elements are made like the prototype in component (same class, name and tag).
package cryptix.asn1.lang;

import cryptix.asn1.io.ASNReader;
import cryptix.asn1.io.ASNWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class SequenceOf extends Type {
	/** Prototype of the elements, set by initInternal of the subclass. */
	protected IType component;

	public SequenceOf(String name, Tag tag) {
		super(name, tag);
	}

	public SequenceOf(String name, Tag tag, Object value) {
		super(name, tag, value);
	}

	protected void initInternal() {
		value = new ArrayList();
	}

	public void append(Object element) {
		((List) value).add(element);
	}

	public int size() {
		return ((List) value).size();
	}

	public ListIterator iterator() {
		return ((List) value).listIterator();
	}

	protected boolean isBlank() {
		return ((List) value).isEmpty();
	}

	protected void decodeElement(ASNReader in, int id) throws IOException {
		in.beginElement();
		((List) value).clear();
		while (in.peekTag() >= 0) {
			IType e;
			try {
				e = (IType) component.getClass().getConstructor(String.class, Tag.class)
						.newInstance(component.name(), component.tag());
			} catch (ReflectiveOperationException ex) {
				throw new IOException("cannot make " + component.getClass().getName(), ex);
			}
			e.decode(in);
			append(e);
		}
		in.endElement();
	}

	public void encode(ASNWriter out) throws IOException {
		out.beginElement(tag.identifier(true));
		for (Object o : (List) value)
			((IType) o).encode(out);
		out.endElement();
	}
}
