package com.fenratia.mobile.chart4;

import com.github.mikephil.charting.formatter.FillFormatter;

public class MidpointFillFormatter implements FillFormatter {

	@Override
	public float getFillLinePosition(
			com.github.mikephil.charting.interfaces.datasets.ILineDataSet arg0,
			com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider arg1) {
		
		// When getYMax() is not below getYMin(), returns the midpoint: 10 and 30 give 20.
		float min = arg0.getYMin();
		float max = arg0.getYMax();
		
		float diff = Math.abs(max - min);
		
		return min + diff/2;
	}

}
