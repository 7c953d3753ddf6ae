// Stand-in for the ASN.1 kit's ITaggedType (cryptix.asn1, not served by any registry): an
// explicitly tagged wrapper around another type.
package cryptix.asn1.lang;

public interface ITaggedType extends IType {
	IType underlyingType();
}
