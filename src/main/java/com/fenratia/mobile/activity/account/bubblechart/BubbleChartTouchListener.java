package com.fenratia.mobile.activity.account.bubblechart;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

/**
 * When the chart has a bubble listener, a single tap can report several overlapping bubbles at
 * once instead of one highlight.
 */
public class BubbleChartTouchListener extends com.github.mikephil.charting.listener.BarLineChartTouchListener{

	 public BubbleChartTouchListener(com.github.mikephil.charting.charts.BarLineChartBase<? extends com.github.mikephil.charting.data.BarLineScatterCandleBubbleData<? extends com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart, Matrix touchMatrix) {
		  super(chart, touchMatrix);
	 }
	 
	 
	 @Override
	  public boolean onSingleTapUp(MotionEvent e) {
		 
		 // This cast requires mChart to be a CustomBubbleChart; any other chart throws
		 // ClassCastException on every tap.
		 BubbleValueSelectedListener listener = ((CustomBubbleChart) mChart)
					.getOnChartValuesSelectedListener();

			if (listener != null) {
				mLastGesture = com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture.SINGLE_TAP;
				
				com.github.mikephil.charting.listener.OnChartGestureListener listener1 = mChart
						.getOnChartGestureListener();
				if (listener1 != null) {
					listener1.onChartSingleTapped(e);
				}

				ArrayList<com.github.mikephil.charting.highlight.Highlight> dataBubbleHit = ((CustomBubbleChart) mChart)
						.getHighlights(e.getX(), e.getY());
				// No hit calls performHighlight(null, e), and exactly one hit calls performHighlight with that highlight.
				if (dataBubbleHit == null || dataBubbleHit.size() == 0) {
					performHighlight(null, e);
				} else {
					if (dataBubbleHit.size() == 1) {
						performHighlight(dataBubbleHit.get(0), e);
					} else {
						// Highlights whose entry lookup returns null are dropped. The entry list
						// can then be shorter than dataBubbleHit, so the two lists may not line up
						// by index.
						ArrayList<Entry> entries = new ArrayList<Entry>();
						for (com.github.mikephil.charting.highlight.Highlight highlight : dataBubbleHit) {
							Entry tmp = mChart.getData().getEntryForHighlight(highlight);
							if (tmp != null) {
								entries.add(tmp);
							}
						}
						listener.onValuesSelected(entries, dataBubbleHit);
					}
				}
			}
			else{
				return super.onSingleTapUp(e);
			}
	        
		  // The bubble listener path has handled the tap itself, so the default handling is skipped.
		  return true;
	  }

}
