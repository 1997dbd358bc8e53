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
	float value;
	
	public BarPoint(Date date, float value){
		super(date);
		this.value = value;
	}

	/**
	 * Returns the value used at construction time.
	 * @return value
	 */
	public float getValue() {
		return value;
	}
}
