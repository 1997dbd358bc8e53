// Stand-in for MPAndroidChart 2.x's BubbleChartRenderer (com.github.mikephil.charting.renderer.BubbleChartRenderer):
// draws the bubbles of a bubble chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BubbleChartRenderer extends DataRenderer {

    /** The chart. */
    protected BubbleDataProvider mChart;

    public BubbleChartRenderer(BubbleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    /** Draws the bubbles of a data set. */
    protected void drawDataSet(Canvas c, IBubbleDataSet dataSet) {
        float[] pts = mChart.getTransformer(dataSet.getAxisDependency()).generateTransformedValuesBubble(dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), 0, dataSet.getEntryCount());
        float maxSize = dataSet.getMaxSize();
        float reference = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentBottom() - mViewPortHandler.contentTop()) / 4f;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            mRenderPaint.setColor(dataSet.getColor(i / 2));
            c.drawCircle(pts[i], pts[i + 1], getShapeSize(dataSet.getEntryForIndex(i / 2).getSize(), maxSize, reference, dataSet.isNormalizeSizeEnabled()) / 2f, mRenderPaint);
        }
    }

    /** The drawn diameter of a bubble: its size, or its share of the largest size, times the reference. */
    protected float getShapeSize(float size, float maxSize, float reference, boolean normalizeSize) {
        float factor = normalizeSize ? (maxSize == 0f ? 1f : (float) Math.sqrt(size / maxSize)) : size;
        return reference * factor;
    }
}
