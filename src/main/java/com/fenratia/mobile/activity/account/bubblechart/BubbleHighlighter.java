/*
 * Turns a touch point into highlights for the bubbles under it. buildCandidates projects every
 * visible bubble entry to pixels as BubbleEntry2 objects. getHighlightsAt keeps only the axis side
 * whose nearest candidate is vertically closer to the touch, and findWithinRadius filters those
 * candidates by distance. getHighlights turns each remaining candidate into a Highlight, in
 * candidate order.
 */
package com.fenratia.mobile.activity.account.bubblechart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.utils.SelectionDetail;

import java.util.ArrayList;
import java.util.List;

public class BubbleHighlighter extends com.github.mikephil.charting.highlight.ChartHighlighter {

	public BubbleHighlighter(com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider chart) {
		super(chart);
	}
	
	public ArrayList<com.github.mikephil.charting.highlight.Highlight> getHighlights(float xTouchPos, float yTouchPos) {
		// -1 means candidates come from every data set.
		ArrayList<SelectionDetail> highlights = getHighlightsAt(xTouchPos, yTouchPos, -1);
		ArrayList<com.github.mikephil.charting.highlight.Highlight> dHighlightList = new ArrayList<com.github.mikephil.charting.highlight.Highlight>();
		
		// CustomBubbleChart uses the last Highlight in this list.
		for (int i = 0; i < highlights.size(); i++) {
			BubbleEntry2 newBubbleEntry2 = (BubbleEntry2)highlights.get(i);
			dHighlightList.add(new com.github.mikephil.charting.highlight.Highlight(newBubbleEntry2.getColorIndex(), newBubbleEntry2.val, newBubbleEntry2.dataIndex, newBubbleEntry2.dataSetIndex, -1));
		}
		
		return dHighlightList;
	}
	
	public ArrayList<SelectionDetail> getHighlightsAt(float x, float y, int xAxis) {
		List<SelectionDetail> vals = buildCandidates(xAxis);
		
		// With no right-axis candidates, minDistance returns Float.MAX_VALUE for RIGHT, so LEFT
		// wins whenever a left candidate exists. Ties, including the case with no candidates, pick
		// RIGHT, and then the result is empty.
		YAxis.AxisDependency axis = minDistance(vals, y, YAxis.AxisDependency.LEFT) < minDistance(vals, y, YAxis.AxisDependency.RIGHT) ?
				YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT;
				
		return findWithinRadius(vals, x, y, axis);
	}
	
	protected List<SelectionDetail> buildCandidates(int xAxis) {
		List<SelectionDetail> vals = new ArrayList<SelectionDetail>();
		if (mChart.getData() == null) {
			return vals;
		}
		
		float[] pntsBuffer = new float[2];
		for (int i = 0, dataSetCount = mChart.getData().getDataSetCount(); i < dataSetCount; i++) {
			// The xAxis argument selects a data set index; any negative value keeps every set.
			if (xAxis > -1 && xAxis != i) continue;
			com.github.mikephil.charting.interfaces.datasets.IDataSet dataSet = mChart.getData().getDataSetAt(i);
			if (!dataSet.isVisible()) continue;
			for (int j = 0; j < dataSet.getEntryCount(); j++) {
				// Entries of other types cannot be bubbles and are left out.
				if(!(dataSet.getEntryForIndex(j) instanceof BubbleEntry)) continue;
				BubbleEntry entry = (BubbleEntry) dataSet.getEntryForIndex(j);
				
				pntsBuffer[1] = entry.getVal();
				pntsBuffer[0] = entry.getXIndex();
				mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(pntsBuffer);
				// Entries whose pixel y is NaN cannot be hit-tested and are dropped.
				if (!Float.isNaN(pntsBuffer[1])) {
					vals.add(new BubbleEntry2(pntsBuffer[0], pntsBuffer[1], entry.getVal(), entry.getSize(), entry.getXIndex(), i, dataSet));
				}
			}
		}
		return vals;
	}
	
	private float minDistance(List<SelectionDetail> vals, float fromY, YAxis.AxisDependency closest) {
		// Stays Float.MAX_VALUE when no candidate uses the given axis.
		float distance = Float.MAX_VALUE;

		for (int i = 0; i < vals.size(); i++) {
			SelectionDetail entry = vals.get(i);

			if (entry.dataSet.getAxisDependency() == closest) {
				float cDistance = Math.abs(entry.y - fromY);
				if (cDistance < distance) {
					distance = cDistance;
				}
			}
		}

		return distance;
	}

	/**
	 * Returns the entries whose bubble contains the touch point.
	 */
	private ArrayList<SelectionDetail>  findWithinRadius(List<SelectionDetail> vals, float fromX, float fromY, YAxis.AxisDependency closest) {
		ArrayList<SelectionDetail> bVals = new ArrayList<SelectionDetail>();

		// Only the first element's type is checked; an empty list gives an empty result.
		if (vals.size() == 0 || !(vals.get(0) instanceof BubbleEntry2)) {
			return bVals;
		}
		
		for (int i = 0; i < vals.size(); i++) {
			BubbleEntry2 entry = (BubbleEntry2)vals.get(i);
			
			// A null axis disables this filter, but getHighlightsAt always passes an axis.
			if (closest != null && entry.dataSet.getAxisDependency() != closest) continue;
			
			// euclidean distance from the touch point to the bubble center
			float xDiff = fromX - entry.getRadius();
			float yDiff = fromY - entry.y;

			double euclid = Math.sqrt((xDiff * xDiff + yDiff * yDiff));
			
			if (euclid <= entry.getValue()) {
				bVals.add(entry);
			}
		}
		return bVals;
	}
}
