package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * Defines the abstract class that models a single point in a data series. 
 *
 */
public abstract class DataPoint {
	
	protected final Date date;
	
	protected DataPoint(Date date){
		// Stores the caller's Date as given, so later changes to it show up here.
		this.date = date;
	}
	
	public Date getDate(){
		return date;
	}
}
