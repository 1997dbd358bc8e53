package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * Implements a small class to hold a single float value for a date.
 * 
 *
 */
public class PairPoint extends DataPoint {
	/**
	 * Set only by the constructor; no setter exists.
	 */
	private float count;
	
	public PairPoint(Date date, float count){
		super(date);
		this.count = count;
	}

	/**
	 * Returns the contents of this point.
	 * @return the count
	 */
	public float getCount() {
		return count;
	}
}
