package com.fenratia.mobile.chart;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart2.MarketTimeAxisRenderer;

/**
 * Subclass of IndicatorChart for a one-day price performance chart
 */
public class QuoteDetailsSimpleChart extends IndicatorChart {
	
	public QuoteDetailsSimpleChart(Context context) {
		super(context);
		initChart(context, null);
	}

	public QuoteDetailsSimpleChart(Context context, AttributeSet attrs) { 
		super(context, attrs);
		initChart(context, attrs);
	}
	
	public QuoteDetailsSimpleChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}
	
	@Override
	public void initChart(Context context, AttributeSet attrs) {
		// Base setup must run first. The description is read through the context, so the context
		// cannot be null.
		super.initChart(context, attrs);
		
		// Set the chart description
		setDescription(context.getString(R.string.chart_one_day_price_performance));
		
		// Resize the chart
		setMinimumSize(350,40);
		
		setScaleYEnabled(true);
		setScaleXEnabled(true);
		// With touch off, gestures do not reach the chart. The scale flags above only matter if
		// touch is turned back on.
		setTouchEnabled(false);
		
		// Disable left axis
		getAxisLeft().setEnabled(false);
		getAxisLeft().setDrawAxisLine(false);
		getAxisLeft().setDrawTopYLabelEntry(false);
		
		// Configure the right axis
		getAxisRight().setDrawAxisLine(false);
		getAxisRight().setDrawTopYLabelEntry(false);
		getAxisRight().setLabelCount(5, true);

		// Configure the x-axis, positioned at the bottom
		getXAxis().setDrawGridLines(false);
		getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
		getXAxis().setDrawLabels(true);
		getXAxis().setAvoidFirstLastClipping(true);
		
		// Assign a custom axis renderer to the x-axis
		setXAxisRenderer(new MarketTimeAxisRenderer(mViewPortHandler, mXAxis, mAxisRendererLeft.getTransformer()));	
		
		// notifyDataSetChanged() runs last, after every axis and renderer setting. MarketOverviewChart calls it first
		// instead.
		notifyDataSetChanged();
	}
}
