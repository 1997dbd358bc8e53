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
	private float weight;
	
	 public ScalarPoint(Date date, float weight) {
    super(date);
    
    this.weight = weight;
  }

   public float getWeight() {
        return weight;
    }
}
