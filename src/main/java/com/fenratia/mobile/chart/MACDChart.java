package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.fenratia.mobile.chart4.LargeValueFormatter;
import com.fenratia.mobile.chart2.IndicatorRenderer;

/**
 * Custom moving average convergence divergence chart class
 *
 */
public class MACDChart extends CombinedChart{

	
	public MACDChart(Context context) {
		super(context);	
		this.init();
	}

    public MACDChart(final Context context, final AttributeSet attrs) { 
        super(context, attrs);
        this.init();
    }
 
    public MACDChart(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }
    
    /**
     * Chart will defer to its renderer for MACD specific behavior
     */
    public void setIndicatorValues(final float[] parameters)
    {
    	((IndicatorRenderer)this.getRendererRightYAxis()).configureFromValues(false, false, parameters, getContext());
    }
    

	/**
	 * Overrides the base init() so the settings here follow the base defaults. Each constructor calls
	 * it after super(...) returns.
	 */
	@Override
	protected void init() {
		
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
        // The same four values go to mViewPortHandler.restrainViewPort on the next line, so change both together.
        this.setViewPortOffsets(0, 30, 155, 53);
        this.mViewPortHandler.restrainViewPort(0, 30, 155, 53);
        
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

        
        // setIndicatorValues casts this renderer to IndicatorRenderer. Any other renderer type
        // here makes that call throw ClassCastException.
        this.setRendererRightYAxis(new IndicatorRenderer(this.getViewPortHandler(), this.getAxisRight(), this.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)));
        // These are literal step values, not the primaryStep fields that the IndicatorChart
        // subclasses use. The x-axis below takes the same 1, 2, 2.
        this.getAxisRight().enableGridDashedLine(1.0f, 2.0f, 2.0f);
        
        //Enable and define X Axis        
        this.getXAxis().setEnabled(true);
        this.getXAxis().setDrawGridLines(true);
        this.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTH_SIDED);
        this.getXAxis().setDrawLabels(false);
        this.getXAxis().enableGridDashedLine(1.0f, 2.0f, 2.0f);
	}

 
}
