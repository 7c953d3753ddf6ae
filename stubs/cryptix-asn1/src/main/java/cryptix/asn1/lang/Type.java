// Stand-in for the ASN.1 kit's Type (cryptix.asn1, not served by any registry): base of every ASN.1
// type, holding name, tag, value and the optional flag; primitive types DER-decode and encode their
// contents through decodeContents / contents.
package cryptix.asn1.lang;

import cryptix.asn1.io.ASNReader;
import cryptix.asn1.io.ASNWriter;

import java.io.IOException;

public abstract class Type implements IType {
	protected String name;
	protected Tag tag;
	protected Object value;
	protected boolean optional;

	protected Type(String name, Tag tag) {
		this.name = name;
		this.tag = tag;
		initInternal();
	}

	protected Type(String name, Tag tag, Object value) {
		this(name, tag);
		if (value != null)
			this.value = value;
	}

	/** Builds the initial value; constructed types add their components here. */
	protected void initInternal() {
	}

	public String name() {
		return name;
	}

	public Tag tag() {
		return tag;
	}

	public Object value() {
		return value;
	}

	public void value(Object value) {
		this.value = value;
	}

	public void optional(boolean optional) {
		this.optional = optional;
	}

	public boolean isOptional() {
		return optional;
	}

	/** True when the next element, with identifier octet id, is one of this type. */
	protected boolean accepts(int id) {
		return tag == null || tag.matches(id);
	}

	/** True when there is nothing to encode. */
	protected boolean isBlank() {
		return value == null;
	}

	public void decode(ASNReader in) throws IOException {
		int id = in.peekTag();
		if (id < 0 || !accepts(id))
			throw new IOException(getClass().getSimpleName() + " " + name + ": expected " + tag
					+ ", found " + (id < 0 ? "end of data" : "identifier 0x" + Integer.toHexString(id)));
		decodeElement(in, id);
	}

	protected void decodeElement(ASNReader in, int id) throws IOException {
		decodeContents(in.readContents(), id);
	}

	protected void decodeContents(byte[] contents, int id) throws IOException {
		throw new IOException("cannot decode " + getClass().getName());
	}

	public void encode(ASNWriter out) throws IOException {
		if (value == null)
			throw new IOException(name + ": no value to encode");
		out.writeElement(tag.identifier(false), contents());
	}

	protected byte[] contents() throws IOException {
		throw new IOException("cannot encode " + getClass().getName());
	}

	public String toString() {
		return name + " " + value;
	}
}
