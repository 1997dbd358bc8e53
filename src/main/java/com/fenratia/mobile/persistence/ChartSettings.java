/*
 * Holds one saved chart setup: the style, period and scale strings, the request parameters, the
 * upper and lower indicator lists and a colour map. Gson reads and writes it through the explicit
 * key names on each field. The constructor is the only way values get in, and the getters hand the
 * stored values straight back.
 */
package com.fenratia.mobile.persistence;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.chart.model.request.ChartParameters;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ChartSettings implements Serializable {

	/**
	 * SerializedName takes precedence over a naming policy, so these keys stay as written even
	 * under GsonJsonService's upper camel case policy.
	 */
	@SerializedName("chartParameters")
	private ChartParameters chartParameters;

	/**
	 * The key is the singular lowerIndicator although it holds a list, and the same holds for
	 * upperIndicator; changing either key stops earlier JSON from mapping onto the field.
	 */
	@SerializedName("lowerIndicator")
	private List<ChartConfiguration> lowerIndicators;

	@SerializedName("upperIndicator")
	private List<ChartConfiguration> upperIndicators;

	@SerializedName("chartStyle")
	private String style;

	@SerializedName("chartPeriod")
	String period;

	@SerializedName("chartScale")
	private String scale;

	@SerializedName("colorMap")
	private HashMap<String, Integer> colorMap;

	/**
	 * The lists and map are kept by reference, so later changes made through the caller's
	 * references, or through the getters, show up in these settings.
	 */
	public ChartSettings(String style, String period, String scale, ChartParameters chartParameters,
			List<ChartConfiguration> lowerIndicators, List<ChartConfiguration> upperIndicators,
			HashMap<String, Integer> colorMap) {
		this.style = style;
		this.period = period;
		this.scale = scale;
		this.chartParameters = chartParameters;
		this.lowerIndicators = lowerIndicators;
		this.upperIndicators = upperIndicators;
		this.colorMap = colorMap;
	}

	/**
	 * @return the style
	 */
	public String getStyle() {
		return style;
	}

	/**
	 * @return the scale
	 */
	public String getScale() {
		return scale;
	}

	/**
	 * @return the period
	 */
	public String getPeriod() {
		return period;
	}

	/**
	 * @return the chartParameters
	 */
	public ChartParameters getChartParameters() {
		return chartParameters;
	}

	/**
	 * @return the lowerIndicators
	 */
	public List<ChartConfiguration> getLowerIndicators() {
		return lowerIndicators;
	}

	/**
	 * @return the upperIndicators
	 */
	public List<ChartConfiguration> getUpperIndicators() {
		return upperIndicators;
	}

	/**
	 * @return the colorMap
	 */
	public HashMap<String, Integer> getColorMap() {
		return colorMap;
	}
}
