/*
 * Extends ParticipantPlanRef with ChartWidth and ChartHeight as Integer. There are no setters
 * here, so both values come from deserialization and are null when absent.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

public class PlanChartRequest extends ParticipantPlanRef {
	@SerializedName("ChartWidth")
	private Integer chartWidth;
	
	@SerializedName("ChartHeight")
	private Integer chartHeight;

	public Integer getChartWidth() {
		return chartWidth;
	}
	
	public Integer getChartHeight() {
		return chartHeight;
	}
}
