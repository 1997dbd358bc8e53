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
	private float value;
	
	public PairPoint(Date date, float value){
		super(date);
		this.value = value;
	}

	/**
	 * Returns the contents of this point.
	 * @return the value
	 */
	public float getValue() {
		return value;
	}
}
