// Stand-in for MPAndroidChart 2.x's PieChartRenderer (com.github.mikephil.charting.renderer.PieChartRenderer): draws
// the slices of a pie.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {

    /** The chart. */
    protected PieChart mChart;
    /** The canvas slices are drawn on. */
    protected Canvas mBitmapCanvas;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mBitmapCanvas = new Canvas();
    }

    /** Draws the hole in the middle when the chart has one. */
    protected void drawHole(Canvas c) {
        if (mChart.isDrawHoleEnabled()) {
            mRenderPaint.setColor(Color.WHITE);
            c.drawCircle(mChart.getCenterCircleBox().x, mChart.getCenterCircleBox().y, mChart.getRadius() * mChart.getHoleRadius() / 100f, mRenderPaint);
        }
    }

    /** The radius left for a slice of the given angle once the slice space is taken: the incircle of the triangle of
     * the centre and the slice's two outer corners. */
    protected float calculateMinimumRadiusForSpacedSlice(PointF center, float radius, float angle, float arcStartPointX, float arcStartPointY,
            float startAngle, float sweepAngle) {
        double end = Math.toRadians(startAngle + sweepAngle);
        float arcEndPointX = center.x + radius * (float) Math.cos(end);
        float arcEndPointY = center.y + radius * (float) Math.sin(end);
        double chord = Math.hypot(arcEndPointX - arcStartPointX, arcEndPointY - arcStartPointY);
        double area = 0.5 * radius * radius * Math.abs(Math.sin(Math.toRadians(angle)));
        double halfPerimeter = (2 * radius + chord) / 2;
        return halfPerimeter == 0 ? 0f : (float) (area / halfPerimeter);
    }
}
