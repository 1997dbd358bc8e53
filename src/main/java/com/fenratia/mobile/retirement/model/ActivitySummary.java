/*
 * Gson-mapped, read-only summary of activity between a start and an end date. It holds start and
 * end values, amounts labelled Into and OutOf, earnings, expenses and market change, plus an array
 * of NamedValue entries and the irrCalculationMethod string. Any field whose key is missing from
 * the JSON stays null.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

public class ActivitySummary {
	@SerializedName("StartDate")
	private Calendar startDate;
	
	/**
	 * The key's spelling and case must match the JSON exactly, as Gson compares serialized names
	 * case-sensitively.
	 */
	@SerializedName("Enddate")
	private Calendar endDate;
	
	@SerializedName("StartValue")
	private BigDecimal startValue;
	
	@SerializedName("EndValue")
	private BigDecimal endValue;
	
	@SerializedName("Into")
	private BigDecimal into;
	
	@SerializedName("OutOf")
	private BigDecimal outOf;
	
	@SerializedName("Earnings")
	private BigDecimal earnings;
	
	@SerializedName("Expenses")
	private BigDecimal expenses;
	
	@SerializedName("MarketChange")
	private BigDecimal marketChange;
	
	@SerializedName("DailyVestItems")
	private NamedValue[] dailyVestItems;
	
	@SerializedName("IrrCalculationMethod")
	private String irrCalculationMethod;
	
	public Calendar getStartDate() {
		return startDate;
	}
	
	public Calendar getEndDate() {
		return endDate;
	}
	
	public BigDecimal getStartValue() {
		return startValue;
	}
	
	public BigDecimal getEndValue() {
		return endValue;
	}
	
	public BigDecimal getInto() {
		return into;
	}
	
	public BigDecimal getOutOf() {
		return outOf;
	}
	
	public BigDecimal getEarnings() {
		return earnings;
	}
	
	public BigDecimal getExpenses() {
		return expenses;
	}
	
	public BigDecimal getMarketChange() {
		return marketChange;
	}
	
	/**
	 * Returns the stored array itself, so changes made by the caller alter this object.
	 */
	public NamedValue[] getDailyVestItems() {
		return dailyVestItems;
	}
	
	public String getIrrCalculationMethod() {
		return irrCalculationMethod;
	}
	
}
