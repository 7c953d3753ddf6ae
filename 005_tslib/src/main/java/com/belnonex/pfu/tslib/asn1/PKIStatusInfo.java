/*
 * Builds the three components in schema order; each getter reads its fixed index and unwraps an
 * ITaggedType to its underlying type before the cast.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.IType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

/**
 * PKIStatusInfo of RFC 3161: status at index 0, optional statusString and failInfo at 1 and 2.
 *
 * <pre>
 * PKIStatusInfo ::= SEQUENCE {
 *     status PKIStatus,
 *     statusString PKIFreeText OPTIONAL,
 *     failInfo PKIFailureInfo OPTIONAL }
 * </pre>
 */
public class PKIStatusInfo extends Sequence
{

	public PKIStatusInfo(String name)
	{
		super(name, new Tag(16));
	}

	protected void initInternal()
	{
		super.initInternal();

		// The add order sets the indices 0, 1 and 2 that the getters read, so reordering these
		// adds breaks them.
		IType t1 = new PKIStatus("status");
		((List) value).add(t1);
		IType t2 = new PKIFreeText("statusString");
		// Optional components may be absent from an encoding; only the status is required.
		t2.optional(true);
		((List) value).add(t2);
		IType t3 = new PKIFailureInfo("failInfo");
		t3.optional(true);
		((List) value).add(t3);
	}

	public PKIStatus getStatus()
	{
		Object result=((List) value).get(0);
		// A tagged wrapper is unwrapped so callers get the component type itself; the other
		// getters do the same.
		if (result instanceof ITaggedType)
		    return (PKIStatus)((ITaggedType)result).underlyingType();
		else
		    return (PKIStatus)result;
	}

	public PKIFreeText getStatusString()
	{
		Object result=((List) value).get(1);
		if (result instanceof ITaggedType)
		    return (PKIFreeText)((ITaggedType)result).underlyingType();
		else
		    return (PKIFreeText)result;
	}

	public PKIFailureInfo getFailInfo()
	{
		Object result=((List) value).get(2);
		if (result instanceof ITaggedType)
		    return (PKIFailureInfo)((ITaggedType)result).underlyingType();
		else
		    return (PKIFailureInfo)result;
	}

}
