/*
 * Puts a line chart's fill boundary at the limit when the limit is negative, and at zero
 * otherwise: -5 fills to -5, 3 fills to 0.
 */
package com.fenratia.mobile.chart4;

import com.github.mikephil.charting.formatter.FillFormatter;

public class LimitFillFormatter implements FillFormatter {

	float limit;
	
	public LimitFillFormatter(float limit) {
		this.limit = limit;
	}
	
	@Override
	public float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider dataProvider) {
		if (!(this.limit >= 0)) {
			return this.limit;
		}
		return 0;
	}

}
