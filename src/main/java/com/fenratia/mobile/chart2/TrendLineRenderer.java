/*
 * Line-chart renderer that overrides linear drawing to color each segment by comparison with the
 * data set's first value. It computes the visible index window from the chart's min and max x. It
 * walks the entries in pairs, fills a reused point buffer, and transforms it to pixels. Each
 * segment is drawn in the increase or decrease color when it falls in the viewport. Fill drawing
 * is delegated to the base class afterwards.
 */
package com.fenratia.mobile.chart2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.DataSet;

public class TrendLineRenderer extends com.github.mikephil.charting.renderer.LineChartRenderer {

	/**
	 * One of two fixed segment colors, chosen per segment in drawLinear.
	 */
	private static final int increaseColor = Color.parseColor("#297422");
	private static final int decreaseColor = Color.parseColor("#B90000");
	/**
	 * Reusable point buffer holding 4 floats for a plain segment or 8 for a stepped one.
	 * drawLinear resizes it when the mode changes.
	 */
	private float[] linePoints = new float[4];
	
	
	public TrendLineRenderer(com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider provider, com.github.mikephil.charting.animation.ChartAnimator animator, com.github.mikephil.charting.utils.ViewPortHandler handler) {
		super(provider, animator, handler);
	}
	
	@Override
	protected void drawLinear(Canvas canvas, com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet) {
		
		int entryCount = dataSet.getEntryCount();
        boolean stepped = dataSet.isDrawSteppedEnabled();
        int pointsPerEntry;
        if(stepped) {
            // A stepped segment is two lines, horizontal then vertical, so it needs 4 points
            // instead of 2.
            pointsPerEntry = 4;
        } else {
            pointsPerEntry = 2;
        }

        com.github.mikephil.charting.utils.Transformer transformer = this.mChart.getTransformer(dataSet.getAxisDependency());
        float phaseX = this.mAnimator.getPhaseX();
        float phaseY = this.mAnimator.getPhaseY();
        this.mRenderPaint.setStyle(Paint.Style.STROKE);
        Canvas drawCanvas;
        if(dataSet.isDashedLineEnabled()) {
            // Dashed lines are drawn to the base class's bitmap canvas instead of directly on the
            // screen canvas.
            drawCanvas = this.mBitmapCanvas;
        } else {
            drawCanvas = canvas;
        }

        Entry firstEntry = dataSet.getEntryForXIndex(this.mMinX < 0?0:this.mMinX, DataSet.Rounding.DOWN);
        Entry lastEntry = dataSet.getEntryForXIndex(this.mMaxX, DataSet.Rounding.UP);
        // When the first and last visible entries are the same, the start moves back one so there
        // is still a pair to draw.
        int sameEntry = firstEntry == lastEntry?1:0;
        int minIndex = Math.max(dataSet.getEntryIndex(firstEntry) - sameEntry, 0);
        // The window spans at least two entries and is capped at entryCount. For example, minIndex
        // 2, last entry index 6 and 10 entries give min(max(4, 7), 10) = 7.
        int maxIndex = Math.min(Math.max(minIndex + 2, dataSet.getEntryIndex(lastEntry) + 1), entryCount);
        // The animation phase shortens the window. With minIndex 2, maxIndex 7 and phaseX 0.5,
        // endIndex = ceil(5 * 0.5 + 2) = 5.
        int endIndex = (int)Math.ceil((maxIndex - minIndex) * phaseX + minIndex);
        if(this.linePoints.length != pointsPerEntry * 2) {
            this.linePoints = new float[pointsPerEntry * 2];
        }

        // When endIndex > 1, the last index is never used as a segment start. With minIndex 2 and
        // endIndex 5, only indices 2 and 3 run. So the else branch below is reached only when
        // endIndex is at most 1.
        for(int index = minIndex; index < endIndex && (endIndex <= 1 || index != endIndex - 1); ++index) {
        	Entry entry = dataSet.getEntryForIndex(index);
        	// On the last index this falls back to the entry itself, so the color test still has a
        	// value.
        	Entry followingEntry = index + 1 < endIndex ? dataSet.getEntryForIndex(index + 1) : entry;
            if(entry != null) {
            	// a segment is colored by whether it ends above the first entry's value
            	int color = (followingEntry.getVal() > dataSet.getEntryForIndex(0).getVal() ? TrendLineRenderer.increaseColor : TrendLineRenderer.decreaseColor);
                this.linePoints[0] = entry.getXIndex();
                this.linePoints[1] = entry.getVal() * phaseY;
                if(index + 1 < endIndex) {
                    Entry nextEntry = dataSet.getEntryForIndex(index + 1);
                    if(nextEntry == null) {
                        break;
                    }

                    if(stepped) {
                        this.linePoints[2] = nextEntry.getXIndex();
                        // For stepped lines, the first leg stays at the current value up to the
                        // next x. The second leg (points 4-7) rises or falls at that x to the next
                        // value.
                        this.linePoints[3] = this.linePoints[1];
                        this.linePoints[4] = this.linePoints[2];
                        this.linePoints[5] = this.linePoints[3];
                        this.linePoints[6] = nextEntry.getXIndex();
                        this.linePoints[7] = nextEntry.getVal() * phaseY;
                    } else {
                        this.linePoints[2] = nextEntry.getXIndex();
                        this.linePoints[3] = nextEntry.getVal() * phaseY;
                    }
                } else {
                    // A lone entry becomes a zero-length segment from the point to itself.
                    this.linePoints[2] = this.linePoints[0];
                    this.linePoints[3] = this.linePoints[1];
                }

                // Converts the buffer from chart values to pixel coordinates in place, so the
                // bounds checks below work in pixels.
                transformer.pointValuesToPixel(this.linePoints);
                // The loop stops at the first segment whose start lies past the right edge of the
                // viewport.
                if(!this.mViewPortHandler.isInBoundsRight(this.linePoints[0])) {
                    break;
                }

                // A segment is drawn only if its end is inside the left edge and the vertical test
                // passes for its start or end.
                if(this.mViewPortHandler.isInBoundsLeft(this.linePoints[2]) && (this.mViewPortHandler.isInBoundsTop(this.linePoints[1]) || this.mViewPortHandler.isInBoundsBottom(this.linePoints[3])) && (this.mViewPortHandler.isInBoundsTop(this.linePoints[1]) || this.mViewPortHandler.isInBoundsBottom(this.linePoints[3]))) {
                
                	// Color is set per segment because the same paint is reused for every segment.
                	this.mRenderPaint.setColor(color);
                    drawCanvas.drawLines(this.linePoints, 0, pointsPerEntry * 2, this.mRenderPaint);
                }
            }
        }

        // Clears any path effect from the shared paint after the lines are drawn.
        this.mRenderPaint.setPathEffect(null);
        if(dataSet.isDrawFilledEnabled() && entryCount > 0) {
            // The fill uses the full minIndex..maxIndex window, not the phase-shortened endIndex.
            this.drawLinearFill(drawCanvas, dataSet, minIndex, maxIndex, transformer);
        }

	}
}
