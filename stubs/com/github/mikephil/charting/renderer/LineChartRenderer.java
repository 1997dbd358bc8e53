// Stand-in for MPAndroidChart 2.x's LineChartRenderer (com.github.mikephil.charting.renderer.LineChartRenderer): draws
// the lines of a line chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {

    /** The chart. */
    protected LineDataProvider mChart;
    /** The canvas of dashed lines. */
    protected Canvas mBitmapCanvas;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    /** Draws a data set as straight segments between its values. */
    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(dataSet.getColor());
        // This stub joins every entry in one colour, with no animation phase, visible-range limit
        // or fill, unlike the library's drawLinear, which applies each of these.
        for (int i = 1; i < dataSet.getEntryCount(); i++) {
            Entry e1 = dataSet.getEntryForIndex(i - 1);
            Entry e2 = dataSet.getEntryForIndex(i);
            float[] pts = {e1.getXIndex(), e1.getVal(), e2.getXIndex(), e2.getVal()};
            trans.pointValuesToPixel(pts);
            c.drawLine(pts[0], pts[1], pts[2], pts[3], mRenderPaint);
        }
    }

    /** Fills the area under the entries from one index to another (exclusive) down to the chart's bottom. */
    protected void drawLinearFill(Canvas c, ILineDataSet dataSet, int from, int to, Transformer trans) {
        if (to - from < 1) {
            return;
        }
        // The fill goes down to the chart's y minimum in this stub, while the library asks the
        // data set's fill formatter for the fill line.
        float bottom = mChart.getYChartMin();
        Path filled = new Path();
        filled.moveTo(dataSet.getEntryForIndex(from).getXIndex(), bottom);
        for (int i = from; i < to; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            filled.lineTo(e.getXIndex(), e.getVal());
        }
        filled.lineTo(dataSet.getEntryForIndex(to - 1).getXIndex(), bottom);
        filled.close();
        trans.pathValueToPixel(filled);
        if (dataSet.getFillDrawable() != null) {
            drawFilledPath(c, filled, dataSet.getFillDrawable());
        } else {
            drawFilledPath(c, filled, dataSet.getColor(), dataSet.getFillAlpha());
        }
    }

    /** Fills a path with a drawable. */
    protected void drawFilledPath(Canvas c, Path filledPath, Drawable drawable) {
        c.save();
        c.clipPath(filledPath);
        drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(), (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
        drawable.draw(c);
        c.restore();
    }

    /** Fills a path with a colour at an alpha. */
    protected void drawFilledPath(Canvas c, Path filledPath, int fillColor, int fillAlpha) {
        Paint.Style previous = mRenderPaint.getStyle();
        int previousColor = mRenderPaint.getColor();
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor((fillAlpha << 24) | (fillColor & 0xffffff));
        c.drawPath(filledPath, mRenderPaint);
        mRenderPaint.setColor(previousColor);
        mRenderPaint.setStyle(previous);
    }
}
