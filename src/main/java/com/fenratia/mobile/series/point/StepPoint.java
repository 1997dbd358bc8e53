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
	private float temperature;
	
	public StepPoint(Date date, float temperature){
		super(date);
		this.temperature = temperature;
	}

	/**
	 * Returns the temperature used in the constructor.
	 * @return temperature
	 */
	public float getTemperature() {
		return temperature;
	}
}
