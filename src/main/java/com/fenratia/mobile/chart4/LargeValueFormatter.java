/*
 * Turns y-axis values into label text, and can undo a base-2 log scale that scaleValue applied to
 * the data. The sign is split off first. The magnitude is then formatted with two or three
 * decimals or as a percent. When abbreviated, magnitudes of a thousand or more drop to one decimal
 * with a K, M or B suffix. Each call reads the current flags, so scaleValue and getFormattedValue
 * must share the same logScale setting.
 */
package com.fenratia.mobile.chart4;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.fenratia.mobile.chart3.ChartUtils;

public class LargeValueFormatter implements YAxisValueFormatter {

	boolean logScale = false;
	
    private boolean abbreviated = true;
    private boolean percent = false;
    private boolean dollarPrefix = false;
    private boolean threeDecimals = false;
    
    int minDecimals;
    int maxDecimals;
	
	public LargeValueFormatter() {}
	
	/**
	 * threeDecimals here also sets minDecimals and maxDecimals to 3; otherwise both are 2.
	 */
	public LargeValueFormatter(boolean abbreviated, boolean percent, boolean dollarPrefix, boolean threeDecimals) {
		this.abbreviated = abbreviated;
		this.percent = percent;
		this.dollarPrefix = dollarPrefix;
		this.threeDecimals = threeDecimals;
		if (threeDecimals) {
			minDecimals = 3;
			maxDecimals = 3;
		} else {
			minDecimals = 2;
			maxDecimals = 2;
		}
	}
	
	@Override
	public String getFormattedValue(float value, YAxis yAxis) {		
		
		// Axis values arrive in log space when logScale is on, so they are mapped back before
		// formatting: 10 becomes 2^10 - 512 = 512.
		if (logScale)
			value = fromLogScale(value);
		
		// The sign is put back as a leading "-" on the whole pattern, so -1500 with abbreviation
		// and the dollar prefix gives "-$1.5K", not "$-1.5K".
		boolean isNegative = value < 0;
		value = Math.abs(value);
		String decimalgFormat;
		
		if (percent) {
			decimalgFormat = "%,.2f%%";
		} else if (threeDecimals) {
			decimalgFormat = "%,.3f";
		} else {
			decimalgFormat = "%,.2f";
		}

		if (abbreviated) {
			// The tests run from largest to smallest so each value gets a single suffix: 2,500,000
			// becomes 2.5 with "%,.1fM" and prints "2.5M".
			if (value >= 1000000000) {
				value = value/1000000000;
				decimalgFormat = percent ? "%,.1fB%%" : "%,.1fB";
			} else if (value >= 1000000) {
	    		value = value/1000000;
	    		decimalgFormat = percent ? "%,.1fM%%" : "%,.1fM";
	    	} else if (value >= 1000) {
	    		value = value/1000;
	    		decimalgFormat = percent ? "%,.1fK%%" : "%,.1fK";
	    	}
		}
		
		if(dollarPrefix) {
			decimalgFormat = "$" + decimalgFormat;
		}
				
		String negativeFormat = "-" + decimalgFormat;
		
		if (isNegative) {
			return String.format(negativeFormat, value);
		} else {
			return String.format(decimalgFormat, value);
		}
		
	}

	public void setDollarPrefix(boolean dollarPrefix) {
		this.dollarPrefix = dollarPrefix;
	}
	
	public void setPercent(boolean percent) {
		this.percent = percent;
	}

	public void setAbbreviated(boolean abbreviated) {
		this.abbreviated = abbreviated;
	}

	public void setThreeDecimals(boolean threeDecimals) {
		this.threeDecimals = threeDecimals;
	}

	public void setLogScale(boolean logScale) {
		this.logScale = logScale;
	}

	/**
	 * Maps a value onto a base-2 log scale, offset by 512.
	 */
	private float toLogScale(float value) {
		float offset = 512;
		return ChartUtils.log2(value + offset);
	}
	
	
	private float fromLogScale(float value) {
		float offset = 512;
		return (float) Math.pow(2, value) - offset;
	}
	
	/**
	 * Inverse of fromLogScale, so scaling 0 gives log2(512) = 9 and formatting 9 gives back 0.
	 */
	public float scaleValue(float value) {
		if (logScale) {
			return toLogScale(value);
		} else {
			return value;
		}
	}
}
