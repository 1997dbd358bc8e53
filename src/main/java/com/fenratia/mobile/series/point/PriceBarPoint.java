package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * Implements a small class to hold a date and four prices for a price chart.
 * 
 *
 */
public class PriceBarPoint extends DataPoint {
	private float open;
	private float high;
	private float low;
	private float close;
	
	public PriceBarPoint(Date date, float open){
		// Sets high, low and close to 0, so their getters return 0, not the open price. Callers
		// cannot tell a missing value from a real zero.
		this(date,open,0f,0f,0f);
	}
		
	public PriceBarPoint(Date date, float open, float high, float low, float close){
		super(date);
		this.open = open;
		this.high = high;
		this.low = low;
		this.close = close;
	}

	public float getOpen() {
		return open;
	}
	public float getHigh() {
		return high;
	}
	public float getLow() {
		return low;
	}
	public float getClose() {
		return close;
	}
}
