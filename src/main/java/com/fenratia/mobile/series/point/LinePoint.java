package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * Implements a small class to hold a single data point for a line graph.
 * 
 *
 */
public class LinePoint extends DataPoint {
	/**
	 * Fixed at construction, because the class offers no setter.
	 */
	private float value;
	
	public LinePoint(Date date, float value){
		super(date);
		this.value = value;
	}

	/**
	 * Returns the value used in the constructor.
	 * @return value
	 */
	public float getValue() {
		return value;
	}
}
