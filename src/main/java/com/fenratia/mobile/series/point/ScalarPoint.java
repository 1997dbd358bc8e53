package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * Implements a small class to hold a value for a scalar chart.
 * 
 * 
 */
public class ScalarPoint extends DataPoint {
	/**
	 * Fixed at construction; no setter exists.
	 */
	private float value;
	
	 public ScalarPoint(Date date, float value) {
    super(date);
    
    this.value = value;
  }

   public float getValue() {
        return value;
    }
}
