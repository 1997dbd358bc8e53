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
	private float amount;
	
	public LinePoint(Date date, float amount){
		super(date);
		this.amount = amount;
	}

	/**
	 * Returns the amount used in the constructor.
	 * @return amount
	 */
	public float getAmount() {
		return amount;
	}
}
