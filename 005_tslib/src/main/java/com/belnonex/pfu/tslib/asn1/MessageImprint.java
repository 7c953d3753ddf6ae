package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.OctetString;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

// Referenced classes of package com.belnonex.pfu.tslib.asn1:
//            AlgorithmIdentifier

public class MessageImprint extends Sequence {

    public MessageImprint() {
        super("", new Tag(16));
    }

    public MessageImprint(String s) {
        super(s, new Tag(16));
    }

    public MessageImprint(String s, Tag tag) {
        super(s, tag);
    }

    public MessageImprint(Sequence sequence) {
        this("", sequence);
    }

    public MessageImprint(String s, Sequence sequence) {
        this(s, new Tag(16), sequence);
    }

    public MessageImprint(String s, Tag tag, Sequence sequence) {
        super(s, tag, sequence != null ? sequence.value() : null);
    }

    /**
     * hashAlgorithm must stay at index 0 and hashedMessage at index 1, because the getters read
     * fixed positions. Both components are mandatory.
     */
    protected void initInternal() {
        super.initInternal();
        Object obj = new AlgorithmIdentifier("hashAlgorithm");
        ((List) value).add(obj);
        obj = new OctetString("hashedMessage");
        ((List) value).add(obj);
    }

    /**
     * A tagged component is unwrapped so callers always get the AlgorithmIdentifier itself.
     */
    public AlgorithmIdentifier getHashAlgorithm() {
        Object obj = ((List) value).get(0);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((AlgorithmIdentifier) (obj));
    }

    public void setHashAlgorithm(AlgorithmIdentifier algorithmidentifier) {
        getHashAlgorithm().value(algorithmidentifier.value());
    }

    /**
     * Same unwrapping as getHashAlgorithm, applied to the OctetString at index 1.
     */
    public OctetString getHashedMessage() {
        Object obj = ((List) value).get(1);
        if (obj instanceof ITaggedType) {
            obj = ((ITaggedType) (obj)).underlyingType();
        }
        return ((OctetString) (obj));
    }

    /**
     * Copies the octets' value into the existing component and keeps its name and tag. A null
     * argument throws NullPointerException.
     */
    public void setHashedMessage(OctetString octetstring) {
        getHashedMessage().value(octetstring.value());
    }
}
