/*
 * Line renderer that colours each segment by which side of a threshold its ends lie on: colour 0
 * at or above, colour 1 below, or colour 0 again when only one colour exists. A segment that
 * crosses the threshold is split at the crossing, found by linear interpolation. drawLinear walks
 * the visible index window and sends each piece through addSegment. It then fills either by side
 * through drawFilledSegments, when fillBelow is set, or with the library's linear fill. threshold
 * and fillBelow start as 0 and false.
 */
package com.fenratia.mobile.chart2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.DataSet;

public class ThresholdLineRenderer extends com.github.mikephil.charting.renderer.LineChartRenderer {

	/**
	 * Data-space y value that splits colours; fill polygons are also closed down to it.
	 */
	private float threshold = 0f;

	private boolean fillBelow = false;

	public ThresholdLineRenderer(com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider chart, com.github.mikephil.charting.animation.ChartAnimator animator,
			com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {

		super(chart, animator, viewPortHandler);
	}

	@Override
	public void drawLinear(Canvas c, com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet) {

		int lineColorAbove;
		int lineColorBelow;
		float phaseX;

		final int count = dataSet.getEntryCount();
		final boolean drawSteppedLine = dataSet.isDrawSteppedEnabled();

		final com.github.mikephil.charting.utils.Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

		phaseX = mAnimator.getPhaseX();
		float phaseY = mAnimator.getPhaseY();


		mRenderPaint.setStyle(Paint.Style.STROKE);

		Canvas canvas = c;


		// draw on the bitmap canvas when the data set asks for it
		if (dataSet.isDashedLineEnabled()) {
			canvas = mBitmapCanvas;
		}

		// The window runs from the entry at or below mMinX, with negative values treated as 0, to
		// the entry at or above mMaxX.
		Entry firstEntry = dataSet.getEntryForXIndex(mMinX <0?0:mMinX, DataSet.Rounding.DOWN);
		Entry lastEntry = dataSet.getEntryForXIndex(mMaxX, DataSet.Rounding.UP);

		boolean isSameEntry = firstEntry == lastEntry ? true: false;

		// When both lookups return the same entry, the start steps back one, and lastIndex is at
		// least firstIndex + 2, so a pair is still drawn. For example, with count 10 and the same
		// entry at 4, the indices are 3 and 5.
		final int firstIndex = Math.max(dataSet.getEntryIndex(firstEntry) - (isSameEntry?1:0), 0);
		final int lastIndex = Math.min(Math.max(firstIndex + 2,dataSet.getEntryIndex(lastEntry) + 1), count);
		final int range = lastIndex - firstIndex;
		// Animates left to right: with firstIndex 0, lastIndex 10 and phaseX 0.55, max = ceil(5.5)
		// = 6, so segments 0-1 through 4-5 are drawn.
		final int max = (int) Math
				.ceil(((range) * phaseX + firstIndex));

		int i = firstIndex;
		float x, y, xNext, yNext;
		while (i < max - 1) {
			Entry e1 = dataSet.getEntryForIndex(i);
			Entry e2 = dataSet.getEntryForIndex(i + 1);

			 x = e1.getXIndex();
			 y = e1.getVal();
			 xNext = e2.getXIndex();
			 yNext = e2.getVal();

			// A value equal to the threshold counts as above.
			int b1 = y >= threshold?1:0;
			int b2 = yNext >= threshold?1:0;

			 lineColorAbove = dataSet.getColors().get(0);
			 lineColorBelow =  dataSet.getColors().size() > 1? dataSet.getColors().get(1):dataSet.getColors().get(0);

			 int lineColor1 = b1 == 1? lineColorAbove: lineColorBelow;
			 int lineColor2 = b2 == 1? lineColorAbove: lineColorBelow;

			if(b1 == b2)
				addSegment(new float[] {x, y * phaseY, xNext, yNext * phaseY},lineColor1, canvas, trans, drawSteppedLine);
			else
			{
				// Crossing x = x + (threshold - y) / slope. For (2, 10) to (3, -10) with threshold
				// 0, the slope is -20 and the crossing is 2.5; both halves meet there at threshold
				// * phaseY.
				float xAxisX = x + (threshold  - y) / ((yNext - y) / (xNext - x));
				float[] v1 = new float[] {x, y * phaseY, xAxisX, threshold * phaseY};
				float[] v2 = new float[] {xAxisX, threshold * phaseY, xNext, yNext * phaseY};

				addSegment(v1, lineColor1, canvas, trans, drawSteppedLine);
				addSegment(v2,lineColor2, canvas, trans, drawSteppedLine);
			}
			i+=1;
		}

		if (dataSet.isDrawFilledEnabled() && count > 0) {
			if(fillBelow)
				drawFilledSegments(c, dataSet, firstIndex, lastIndex, trans);
			else
				drawLinearFill(c, dataSet, firstIndex, lastIndex, trans);
		}
	}

	/**
	 * Converts both points to pixels in place and returns without drawing when the segment lies
	 * wholly right or left of the content, when neither end passes its vertical check, or when
	 * stepped drawing is on.
	 */
	private void addSegment(float[] pts, int color, Canvas canvas, com.github.mikephil.charting.utils.Transformer trans, boolean isDrawingSteppedLine)
	{
		trans.pointValuesToPixel(pts);
		if (!mViewPortHandler.isInBoundsRight(pts[0]) || !mViewPortHandler.isInBoundsLeft(pts[2]) ||  !(mViewPortHandler.isInBoundsTop(pts[1]) ||mViewPortHandler.isInBoundsBottom(pts[3])) || isDrawingSteppedLine) return;
		mRenderPaint.setColor(color);

		// Four floats form one line, from (pts[0], pts[1]) to (pts[2], pts[3]).
		canvas.drawLines(pts, 0, 4, mRenderPaint);
	}

	/**
	 * Builds closed polygons between the line and the threshold, ending one and drawing it each
	 * time the series crosses, coloured by the side it was on. Reads colours 0 and 1, so the data
	 * set needs at least two colours.
	 */
	private void drawFilledSegments(Canvas canvas, com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, int fromIndex, int toIndex, com.github.mikephil.charting.utils.Transformer trans)
	{

		int lineColorAbove = dataSet.getColors().get(0);
		int lineColorBelow =  dataSet.getColors().get(1);

		float phaseX = Math.max(0.f, Math.min(1.f, mAnimator.getPhaseX()));
		float phaseY = mAnimator.getPhaseY();

		Drawable drawable = dataSet.getFillDrawable();

		Path filled = new Path();
		// Animated end index: with fromIndex 2, toIndex 12 and phaseX 0.5, lastIndex is 7.
		int lastIndex = fromIndex + (int) Math
				.ceil((toIndex - fromIndex) * phaseX);

		Entry entry = null;
		Entry prevEntry = null;

		// Walks entries from index 0 up to lastIndex, extending the current polygon while
		// consecutive entries stay on the same side.
		for (int x = 0; x < lastIndex; x++) {

			entry = dataSet.getEntryForIndex(x);
			if(prevEntry != null) {
				int b1 = prevEntry.getVal() >= threshold?1:0;
				int b2 = entry.getVal() >= threshold?1:0;
				
				if(b1 == b2)	filled.lineTo(entry.getXIndex(), entry.getVal() * phaseY);
				else
				{	
					// Slope, then crossing x, as in drawLinear; the current polygon ends at the
					// crossing, and a new one starts there.
					float xAxisX = (entry.getVal() - prevEntry.getVal() )/ (entry.getXIndex() - prevEntry.getXIndex()) ;
					xAxisX = prevEntry.getXIndex() + (threshold  - prevEntry.getVal()) / xAxisX;
					int color = b1 == 1? lineColorAbove: lineColorBelow;
					filled.lineTo(xAxisX, threshold);
					filled.close();
					// get the transformed values
					trans.pathValueToPixel(filled);
					
					// draw the path
					if (drawable != null)
						drawFilledPath(canvas, filled, drawable);
					else
						drawFilledPath(canvas, filled, color, dataSet.getFillAlpha());
					
					// A new Path is needed because pathValueToPixel turned the old one into pixels
					// in place.
					filled = new Path();
					filled.moveTo(xAxisX, threshold);
					filled.lineTo(entry.getXIndex(), entry.getVal() * phaseY);
				}
			}
			else
			{
				// add a new path
				filled.moveTo(entry.getXIndex(), threshold);
				filled.lineTo(entry.getXIndex(), entry.getVal() * phaseY);
			}
			prevEntry = entry;
		}
		
		// With no entries there is no polygon, so nothing is filled.
		if (prevEntry == null)
			return;
		filled.lineTo(prevEntry.getXIndex(), threshold);
		filled.close();
		 
		// get the transformed values
		trans.pathValueToPixel(filled);
		// The last polygon takes its colour from the side of the final entry.
		int lastPathcolor = prevEntry.getVal() >= threshold? lineColorAbove: lineColorBelow;
		// draw the path
		if (drawable != null)
			drawFilledPath(canvas, filled, drawable);
		else
			drawFilledPath(canvas, filled,lastPathcolor, dataSet.getFillAlpha());


	}

	/**
	 * Read on each drawLinear call, so a change shows on the next redraw.
	 */
	public void setThreshold(float threshold) {
		this.threshold = threshold;
	}

	public void setFillBelow(boolean fillBelow) {
		this.fillBelow = fillBelow;
	}
}
