// Stand-in for MPAndroidChart 2.x's ViewPortHandler (com.github.mikephil.charting.utils.ViewPortHandler): the chart's
// content rectangle inside its view (the stand-in neither zooms nor drags). Members take the library's names.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF content = new RectF();
    private final Matrix touchMatrix = new Matrix();
    private float chartWidth;
    private float chartHeight;
    private final float[] offsets = new float[4];

    /** Sets the view size and the offsets of the content rectangle from its edges. */
    public void setChartDimens(float width, float height, float left, float top, float right, float bottom) {
        chartWidth = width;
        chartHeight = height;
        content.set(left, top, Math.max(left, width - right), Math.max(top, height - bottom));
        if (offsets[0] + offsets[1] + offsets[2] + offsets[3] > 0) {
            restrainViewPort(offsets[0], offsets[1], offsets[2], offsets[3]);
        }
    }

    /** Sets the content rectangle by its offsets from the view's edges. */
    public void restrainViewPort(float left, float top, float right, float bottom) {
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
        content.set(left, top, Math.max(left, chartWidth - right), Math.max(top, chartHeight - bottom));
    }

    /** Content top. */
    public float contentTop() {
        return content.top;
    }

    /** Content left. */
    public float contentLeft() {
        return content.left;
    }

    /** Content right. */
    public float contentRight() {
        return content.right;
    }

    /** Content bottom. */
    public float contentBottom() {
        return content.bottom;
    }

    /** Whether y lies between top and bottom. */
    public boolean isInBoundsY(float y) {
        return isInBoundsTop(y) && isInBoundsBottom(y);
    }

    /** Whether x lies right of the left edge. */
    public boolean isInBoundsLeft(float x) {
        return content.left <= x;
    }

    /** Whether x lies left of the right edge. */
    public boolean isInBoundsRight(float x) {
        return content.right >= x;
    }

    /** Whether y lies below the top edge. */
    public boolean isInBoundsTop(float y) {
        return content.top <= y;
    }

    /** Whether y lies above the bottom edge. */
    public boolean isInBoundsBottom(float y) {
        return content.bottom >= y;
    }

    /** The touch matrix. */
    public Matrix getMatrixTouch() {
        return touchMatrix;
    }

    /** The x scale (1: the stand-in does not zoom). */
    public float getScaleX() {
        return 1f;
    }

    /** Offset of the content from the right edge. */
    public float offsetRight() {
        return chartWidth - content.right;
    }

    /** Whether x lies between left and right. */
    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    /** Content width. */
    public float contentWidth() {
        return content.width();
    }

    /** The content rectangle. */
    public RectF getContentRect() {
        return content;
    }

    /** Centre of the content. */
    public PointF getContentCenter() {
        return new PointF(content.centerX(), content.centerY());
    }

    /** The view width. */
    public float getChartWidth() {
        return chartWidth;
    }
}
