package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * Implements a small class to hold a value for a bar graph.
 *
 */
public class BarPoint extends DataPoint {
	/**
	 * Package-private, so classes in this package can read and change it directly.
	 */
	float rate;
	
	public BarPoint(Date date, float rate){
		super(date);
		this.rate = rate;
	}

	/**
	 * Returns the rate used at construction time.
	 * @return rate
	 */
	public float getRate() {
		return rate;
	}
}
