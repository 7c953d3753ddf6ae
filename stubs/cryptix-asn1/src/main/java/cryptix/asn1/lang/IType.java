// Stand-in for the ASN.1 kit's IType (cryptix.asn1, not served by any registry): a named, tagged
// ASN.1 value that decodes from an ASNReader and encodes to an ASNWriter.
package cryptix.asn1.lang;

import cryptix.asn1.io.ASNReader;
import cryptix.asn1.io.ASNWriter;

import java.io.IOException;

public interface IType {
	String name();

	Tag tag();

	void optional(boolean optional);

	void decode(ASNReader in) throws IOException;

	void encode(ASNWriter out) throws IOException;
}
