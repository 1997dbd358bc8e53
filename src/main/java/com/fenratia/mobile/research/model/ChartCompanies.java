/*
 * Gson model that holds the array of companies read from the Companies JSON field.
 */
package com.fenratia.mobile.research.model;

import com.google.gson.annotations.SerializedName;

public class ChartCompanies {

	@SerializedName("Companies")
	private MarketChartInfo[] companies;
	
	public ChartCompanies() {}
	
	public MarketChartInfo[] getCompanies() {
		return companies;
	}
}
