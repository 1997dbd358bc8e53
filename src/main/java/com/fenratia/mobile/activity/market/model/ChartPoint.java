/*
 * One labelled point of a chart series, read from the label and value keys.
 */
package com.fenratia.mobile.activity.market.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ChartPoint  {
	
	@SerializedName("label")
	private String label;
	/**
	 * BigDecimal keeps the value's decimal digits exactly, not as a binary double.
	 */
	@SerializedName("value")
	private BigDecimal value;
	
	
	public ChartPoint(String label, BigDecimal value) {
		this.label = label;
		this.value = value;
	}
	public String getLabel() {
		return label;
	}
	public BigDecimal getValue() {
		return value;
	}

}
