package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * Implements a class to hold separate values for limits for this point to present a 'band'.
 *
 */
public class BandPoint extends DataPoint {
	/**
	 * Stored as given; a low above high is neither rejected nor swapped.
	 */
	private float low;
	private float high;
	
	public BandPoint(Date date, float low, float high){
		super(date);
		this.low = low;
		this.high = high;
	}

	public float getLow() {
		return low;
	}

	public float getHigh() {
		return high;
	}
}
