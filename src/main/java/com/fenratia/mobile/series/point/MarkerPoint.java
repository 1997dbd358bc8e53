package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * Implements a small class to hold a value for a marker chart.
 * 
 *
 */
public class MarkerPoint extends DataPoint {
	
	/**
	 * Set only by the constructor; no setter exists.
	 */
	private float value;

  public MarkerPoint(Date date, float value) {
    super(date);
    
    this.value = value;
  }
		
	public float getValue() {
		return value;
	}

}
