package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.fenratia.mobile.chart4.LargeValueFormatter;
import com.fenratia.mobile.chart2.IndicatorRenderer;

/**
 * Custom moving average convergence divergence histogram chart class
 *
 */
public class MACDHistogramChart extends BarChart  {

	
	public MACDHistogramChart(Context context) {
		super(context);	
		this.configure(context, null);
	}

    public MACDHistogramChart(final Context context, final AttributeSet attrs) { 
        super(context, attrs);
        this.configure(context, attrs);
    }
 
    public MACDHistogramChart(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.configure(context, attrs);
    }
  
    /**
     * Chart will defer to its renderer for MACD Histogram specific behavior
     */
    public void setIndicatorValues(final float[] parameters)
    {
    	((IndicatorRenderer)this.getRendererRightYAxis()).configureFromValues(false, false, parameters, getContext());
    }
    
    /**
     * Configure layout specifics for MACD Histogram Chart
     */
	public void configure(Context context, AttributeSet attributeSet )
	{
		// Calls the base init() directly rather than overriding it. Neither argument is read, so all
		// three constructors build the same chart.
		super.init();
		
		//Disable legend
        this.getLegend().setEnabled(false);      
        
        //Drag is disabled
        this.setDragEnabled(false);        
        this.setDrawBorders(false);
        this.setDoubleTapToZoomEnabled(false); 
        this.setHighlightPerTapEnabled(false);
        this.setDescription("");    
        this.setAutoScaleMinMaxEnabled(false);        
        this.setScaleXEnabled(false);
        this.setScaleYEnabled(false); 
        
        // Same four values as MACDChart passes to setViewPortOffsets(...).
        this.setViewPortOffsets(0, 30, 155, 53);
        
        //Define left axis
        this.getAxisLeft().setEnabled(true);
        this.getAxisLeft().setDrawAxisLine(true);
        this.getAxisLeft().setDrawLabels(false);
        this.getAxisLeft().setDrawGridLines(false);
        this.getAxisLeft().setStartAtZero(false);
        this.getAxisLeft().setLabelCount(3, true);	
        
        //Enable and define right axis     
        this.getAxisRight().setEnabled(true);
        this.getAxisRight().setDrawAxisLine(true);
        this.getAxisRight().setDrawLabels(true);
        this.getAxisRight().setDrawGridLines(true);
        this.getAxisRight().setStartAtZero(false);
        this.getAxisRight().setLabelCount(3, true);
        
        
        this.getAxisRight().setValueFormatter(new LargeValueFormatter());

        
        // setIndicatorValues casts this renderer to IndicatorRenderer. Installing any other
        // renderer type here makes that call throw ClassCastException.
        this.setRendererRightYAxis(new IndicatorRenderer(this.getViewPortHandler(), this.getAxisRight(), this.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)));
        // These are literal step values rather than primaryStep fields. The x-axis below takes the
        // same 1, 2, 2.
        this.getAxisRight().enableGridDashedLine(1.0f, 2.0f, 2.0f);
        
        //Enable and define X Axis        
        this.getXAxis().setEnabled(true);
        this.getXAxis().setDrawGridLines(true);
        this.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTH_SIDED);
        this.getXAxis().setDrawLabels(false);
        this.getXAxis().enableGridDashedLine(1.0f, 2.0f, 2.0f);
	}
}
