/*
 * A BubbleChart that installs the custom renderer, highlighter and touch listener, and hides the
 * library's legend, grid and axes because the renderer draws its own. Highlights reach the
 * renderer along two paths: highlightValue, the library's selection entry point, and
 * getHighlights, which hit-tests a touch point. Both update mIndicesToHighlight and the renderer's
 * highlight before invalidating. The casts of mRenderer rely on init having replaced it with
 * BubbleChartRenderer.
 */
package com.fenratia.mobile.activity.account.bubblechart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CustomBubbleChart extends com.github.mikephil.charting.charts.BubbleChart {

	public CustomBubbleChart(Context context) {
		super(context);
	}

	public CustomBubbleChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomBubbleChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void init() {
		super.init();

		setDescription("");
		setDrawGridBackground(false);

		// touch
		setTouchEnabled(true);
		setDragEnabled(true);
		setScaleEnabled(true);
		setMaxVisibleValueCount(200);
		setPinchZoom(true);

		com.github.mikephil.charting.components.Legend l = getLegend();
		l.setPosition(com.github.mikephil.charting.components.Legend.LegendPosition.RIGHT_OF_CHART);
		l.setEnabled(false);

		// Adds padding of 30 percent of the range above and below on the left axis, which stays in
		// use for scaling while hidden.
		YAxis rightAxis = getAxisLeft();
		rightAxis.setSpaceTop(30f);
		rightAxis.setSpaceBottom(30f);

		getAxisRight().setEnabled(false);

		getAxisLeft().setDrawGridLines(false);
		getAxisLeft().setDrawAxisLine(false);
		getAxisLeft().setEnabled(false);

		getXAxis().setDrawGridLines(false);
		getXAxis().setDrawAxisLine(false);
		getXAxis().setEnabled(false);
		getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
		

		// Replaced after super.init so these objects are used instead of the defaults.
		mRenderer = new BubbleChartRenderer(this, mAnimator, mViewPortHandler);

		mHighlighter = new BubbleHighlighter(this);

		mChartTouchListener = new BubbleChartTouchListener(this, mViewPortHandler.getMatrixTouch());

		// Turns off the library's own tap highlighting.
		setHighlightPerTapEnabled(false);
		
		// A 1000 ms y animation. During it, the renderer's phaseY moves the bubbles and sets the
		// label alpha.
		animateY(1000);
	}
	
	public void setXAxisMaxValue(BigDecimal valMax) {
		((BubbleChartRenderer)mRenderer).setMaxValue(valMax);
	}
	
	/**
	 * Returns null when no listener is set or the listener is of another type.
	 */
	public BubbleValueSelectedListener getOnChartValuesSelectedListener() {
		if (mSelectionListener instanceof BubbleValueSelectedListener) {
			return (BubbleValueSelectedListener)mSelectionListener;
		}
		return null;
	}
	
	@Override
	public void highlightValue(com.github.mikephil.charting.highlight.Highlight highlight,
			boolean callv2Listener) {
		Entry e = null;

		// A null highlight, or one with no matching entry, clears mIndicesToHighlight but leaves the renderer's last
		// highlight in place.
		if (highlight == null) {
			mIndicesToHighlight = null;
		} else {
			e = mData.getEntryForHighlight(highlight);

			if (e == null) {
				mIndicesToHighlight = null;
				highlight = null;
			} else {
				
				// The rebuilt highlight carries a NaN value. The renderer compares values with ==,
				// so such a highlight never matches an entry and draws no ring.
				if (isHighlightFullBarEnabled()) {
					highlight = new com.github.mikephil.charting.highlight.Highlight(highlight.getXIndex(),
							Float.NaN, highlight.getDataIndex(), highlight.getDataSetIndex(), highlight.getStackIndex());
				}
				
				((BubbleChartRenderer)mRenderer).setHighlight(highlight);
				mIndicesToHighlight = new com.github.mikephil.charting.highlight.Highlight[]{highlight};
			}
		}

		// When values are highlighted, e and highlight are both non-null here.
		if (callv2Listener && mSelectionListener != null) {
			if(!valuesToHighlight()) {
				mSelectionListener.onNothingSelected();
			} else {
				mSelectionListener.onValueSelected(e, highlight.getDataSetIndex(), highlight);
			}
		}

		invalidate();
	}
	
	/**
	 * low and high are passed on as the touch x and y pixel positions.
	 */
	public ArrayList<com.github.mikephil.charting.highlight.Highlight> getHighlights(float low, float high) {
		if(!(mHighlighter instanceof BubbleHighlighter)) {
			return null;
		} else {
		    BubbleHighlighter bubbleHighlighter = (BubbleHighlighter)mHighlighter;
			ArrayList<com.github.mikephil.charting.highlight.Highlight> highlights = bubbleHighlighter.getHighlights(low, high);

			// An empty result leaves the previous highlight in place but still redraws. The
			// selection listener is never called on this path.
			if (highlights.size() > 0) {
				((BubbleChartRenderer)mRenderer).setHighlight(highlights.get(highlights.size()-1));
				mIndicesToHighlight = new com.github.mikephil.charting.highlight.Highlight[]{highlights.get(highlights.size()-1)};
			}

			// redraw the chart
			invalidate();

			return highlights;
		}
	}
	
	public void setAxisLabels(String xVal, String yVal) {
		((BubbleChartRenderer)mRenderer).setAxisLabels(xVal, yVal);
	}
}
