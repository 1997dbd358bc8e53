/*
 * Adds chart width and height, as nullable Integers under Gson keys, to the fields
 * ParticipantPlanRef carries.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

public class ChartSize extends ParticipantPlanRef {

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
