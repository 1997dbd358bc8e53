package com.fenratia.mobile.chart4;

import com.github.mikephil.charting.formatter.FillFormatter;

public class MidpointFillFormatter implements FillFormatter {

	@Override
	public float getFillLinePosition(
			com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet,
			com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider dataProvider) {
		
		// When getYMax() is not below getYMin(), returns the midpoint: 10 and 30 give 20.
		float min = dataSet.getYMin();
		float max = dataSet.getYMax();
		
		float diff = Math.abs(max - min);
		
		return min + diff/2;
	}

}
