/*
 * ServiceResponse with two chart strings, a content string, an array of PortfolioPosition and a
 * Summary array of NamedAmount, each read-only and null when its JSON key is missing.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

public class PortfolioSummaryReply extends ServiceResponse {
	@SerializedName("ChartPortfolio")
	private String chartPortfolio;

	@SerializedName("ChartElections")
	private String chartElections;
	
	@SerializedName("Content")
	private String content;
	
	@SerializedName("Positions")
	private PortfolioPosition[] positions;
	
	@SerializedName("Summary")
	private NamedAmount[] summary;
	
	public String getChartPortfolio() {
		return chartPortfolio;
	}

	public String getChartElections() {
		return chartElections;
	}
	
	public String getContent() {
		return content;
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public PortfolioPosition[] getPositions() {
		return positions;
	}

	public NamedAmount[] getSummary() {
		return summary;
	}
	
}
