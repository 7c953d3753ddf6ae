/*
 * Models a validity window as a sequence of two GeneralizedTime values, not-before at index 0 and
 * not-after at index 1. initInternal creates both in that order, and the getters fetch them by
 * position, unwrapping ITaggedType wrappers. The setters copy a value into the existing component.
 */
package com.belnonex.pfu.tslib.asn1;

import cryptix.asn1.lang.GeneralizedTime;
import cryptix.asn1.lang.ITaggedType;
import cryptix.asn1.lang.Sequence;
import cryptix.asn1.lang.Tag;

import java.util.List;

public class AttCertValidityPeriod extends Sequence
{
	public AttCertValidityPeriod() { super("", new Tag(16)); }
	public AttCertValidityPeriod(String name) { super(name, new Tag(16)); }
	public AttCertValidityPeriod(String name, Tag tag) { super(name, tag); }

	public AttCertValidityPeriod(final Sequence proto) { this("", proto); }
	public AttCertValidityPeriod(String name, final Sequence proto) { this(name, new Tag(16), proto); }
	public AttCertValidityPeriod(String name, Tag tag, final Sequence proto) { super(name, tag, (null == proto ? null : proto.value())); }

	protected void initInternal()
	{
		super.initInternal();

		/* notBeforeTime */
		GeneralizedTime notBeforeTime = new GeneralizedTime("notBeforeTime");
		((List) value).add(notBeforeTime);
		/* notAfterTime */
		GeneralizedTime notAfterTime = new GeneralizedTime("notAfterTime");
		((List) value).add(notAfterTime);
	}

	/**
	 * Index 0 must stay in step with the add order in initInternal; reordering the adds changes
	 * what this returns.
	 */
	public GeneralizedTime getNotBeforeTime()
	{
		Object v = ((List) value).get(0);

		if (v instanceof ITaggedType) {
			return (GeneralizedTime)((ITaggedType) v).underlyingType();
		}
		return (GeneralizedTime)v;
	}

	public void setNotBeforeTime(final GeneralizedTime v)
	{
		getNotBeforeTime().value(v.value());
	}

	public GeneralizedTime getNotAfterTime()
	{
		Object v = ((List) value).get(1);

		if (v instanceof ITaggedType) {
			return (GeneralizedTime)((ITaggedType) v).underlyingType();
		}
		return (GeneralizedTime)v;
	}

	/**
	 * A null v throws NullPointerException; the stored GeneralizedTime object is kept and only its
	 * value changes.
	 */
	public void setNotAfterTime(final GeneralizedTime v)
	{
		getNotAfterTime().value(v.value());
	}
}
