package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * A point holding a minimum and a maximum value. Its constructor is protected,
 * so instances are created through subclasses or from within this package.
 * 
 *
 */
public class ProtectedRangePoint extends DataPoint {
	/**
	 * No check that min is at most max; both are kept exactly as passed.
	 */
	private float min;
	private float max;
	/**
	 * Protected constructor for subclasses and this package.
	 * @param date date value for this point
	 * @param min minimum value 
	 * @param max maximum value
	 */
	protected ProtectedRangePoint(Date date, float min, float max) {
		super(date);
		this.min = min;
		this.max = max;
	}

	public float getMin() {
		return min;
	}
	public float getMax() {
		return max;
	}
}
