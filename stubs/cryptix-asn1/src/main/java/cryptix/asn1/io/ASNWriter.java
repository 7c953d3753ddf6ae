// Stand-in for the ASN.1 kit's ASNWriter (cryptix.asn1, not served by any registry): writes encoded
// ASN.1 elements, nesting constructed ones.
package cryptix.asn1.io;

import java.io.IOException;
import java.io.OutputStream;

public interface ASNWriter {
	void open(OutputStream out) throws IOException;

	void close() throws IOException;

	/** Writes one element with the identifier octet id and the given contents. */
	void writeElement(int id, byte[] contents) throws IOException;

	/** Writes an element that is already encoded. */
	void writeRaw(byte[] element) throws IOException;

	/** Starts a constructed element; what is written until endElement becomes its contents. */
	void beginElement(int id) throws IOException;

	void endElement() throws IOException;
}
