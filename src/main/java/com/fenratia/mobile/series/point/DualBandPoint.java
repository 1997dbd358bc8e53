package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * Implements a class to hold separate values for upper and lower limits for this point to present a 'band'.
 *
 */
public class DualBandPoint extends DataPoint {
	/**
	 * Stored as given; lower is not required to be below upper.
	 */
	private float lower;
	private float upper;
		
	public DualBandPoint(Date date, float lower, float upper){
		super(date);
		this.lower = lower;
		this.upper = upper;
	}

	public float getLower() {
		return lower;
	}

	public float getUpper() {
		return upper;
	}
}
