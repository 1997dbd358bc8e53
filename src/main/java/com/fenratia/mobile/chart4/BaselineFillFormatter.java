package com.fenratia.mobile.chart4;

import com.github.mikephil.charting.formatter.FillFormatter;

/**
 * Fills a line down to a fixed baseline (the lowest plotted value) instead of to zero.
 */
public class BaselineFillFormatter implements FillFormatter {

	private final float baseline;

	public BaselineFillFormatter(float baseline) {
		this.baseline = baseline;
	}

	@Override
	public float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider dataProvider) {
		return baseline;
	}
}
