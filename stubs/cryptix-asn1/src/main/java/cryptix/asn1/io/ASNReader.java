// Stand-in for the ASN.1 kit's ASNReader (cryptix.asn1, not served by any registry): reads encoded
// ASN.1 elements one by one, entering constructed ones.
package cryptix.asn1.io;

import java.io.IOException;
import java.io.InputStream;

public interface ASNReader {
	void open(InputStream in) throws IOException;

	void close() throws IOException;

	/** Identifier octet of the next element, or -1 at the end of the enclosing element. */
	int peekTag() throws IOException;

	/** The whole next element: identifier, length and contents. */
	byte[] readElement() throws IOException;

	/** The contents of the next element. */
	byte[] readContents() throws IOException;

	/** Enters the next element; its components are read until endElement. */
	void beginElement() throws IOException;

	/** Leaves the element entered last, skipping what was not read of it. */
	void endElement() throws IOException;
}
