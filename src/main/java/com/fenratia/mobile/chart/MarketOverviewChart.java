package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart4.LargeValueFormatter;
import com.fenratia.mobile.chart2.MarketTimeAxisRenderer;

/**
 * Subclass of IndicatorChart for the Market Overview chart
 */
public class MarketOverviewChart extends IndicatorChart {
	public MarketOverviewChart(Context context) {
		super(context);
		initChart(context, null);
	}

	public MarketOverviewChart(Context context, AttributeSet attrs) { 
		super(context, attrs);
		initChart(context, attrs);
	}

	public MarketOverviewChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}
	
	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);
		
        // notifyDataSetChanged() runs right after the base setup and before the settings below.
        // QuoteDetailsSimpleChart calls it last instead.
        this.notifyDataSetChanged();
		
		// Enable the legend
		this.getLegend().setEnabled(true);
		
		// Disable the left axis
		this.getAxisLeft().setEnabled(false);
		// The left axis is switched off, so only the right axis carries value labels.
		this.getAxisLeft().setDrawAxisLine(false);
		
		// Configure the right axis
		this.getAxisRight().setLabelCount(6, true);
		this.getAxisRight().setValueFormatter(new LargeValueFormatter(false, true, false, false));
		this.getAxisRight().setDrawAxisLine(false);

		// Configure the x-axis, positioned at the bottom
		this.getXAxis().setDrawGridLines(false);
		this.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
		this.getXAxis().setDrawLabels(true);
		// The x-axis sits at the bottom, and its renderer is replaced by a MarketTimeAxisRenderer
		// next.
		this.getXAxis().setAvoidFirstLastClipping(true);
		
		// Assign a custom axis renderer to the x-axis
		setXAxisRenderer(new MarketTimeAxisRenderer(mViewPortHandler, mXAxis, mAxisRendererLeft.getTransformer()));	
	}
}
