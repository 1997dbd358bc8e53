package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * A point holding three values for a date: the upper, middle and lower line of a band.
 */
public class RangePoint extends DataPoint {
	private float firstValue;
	private float secondValue;
	private float thirdValue;

	public RangePoint(Date date, float firstValue, float secondValue, float thirdValue){
		super(date);
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.thirdValue = thirdValue;
	}

	public float getFirstValue() {
		return firstValue;
	}

	public float getSecondValue() {
		return secondValue;
	}

	public float getThirdValue() {
		return thirdValue;
	}
}
