// Stand-in for the ASN.1 kit's Der2Encoder (cryptix.asn1, not served by any registry): the same DER
// writer as DerEncoder; elements that were decoded are written back byte for byte as they came.
package cryptix.asn1.encoding;

public class Der2Encoder extends DerEncoder {
}
