package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * A point holding a single float value. Its constructor is protected, so
 * instances are created through subclasses or from within this package.
 * 
 */
public class ProtectedFloatPoint extends DataPoint {
	/**
	 * Private with no setter, so the level never changes after the point is constructed.
	 */
	private float level;

	/**
	 * Protected constructor for subclasses and this package.
	 * @param date date value for this point
	 * @param level value of this point
	 */
	protected ProtectedFloatPoint(Date date, float level) {
		super(date);
		this.level = level;
	}

	public float getLevel() {
		return level;
	}
}
