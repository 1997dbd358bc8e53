package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * Implements a small class to hold a single data point for a step graph.
 * 
 *
 */
public class StepPoint extends DataPoint {
	/**
	 * Fixed at construction; the class offers no setter.
	 */
	private float value;
	
	public StepPoint(Date date, float value){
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
