package com.fenratia.mobile.chartformat;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * Price y-axis labels of the quote mini chart: blank unless values are shown, whole numbers when
 * decimals are hidden, two decimals otherwise.
 */
public class PriceAxisFormatter implements YAxisValueFormatter {

	private final boolean dollarPrefix;
	private final boolean percent;
	private final boolean showValues;
	private final boolean hideDecimals;

	public PriceAxisFormatter(boolean dollarPrefix, boolean percent, boolean showValues, boolean hideDecimals) {
		this.dollarPrefix = dollarPrefix;
		this.percent = percent;
		this.showValues = showValues;
		this.hideDecimals = hideDecimals;
	}

	@Override
	public String getFormattedValue(float value, YAxis yAxis) {
		if (!showValues) {
			return "";
		}
		String text = String.format(hideDecimals ? "%,.0f" : "%,.2f", value);
		return (dollarPrefix ? "$" : "") + text + (percent ? "%" : "");
	}
}
