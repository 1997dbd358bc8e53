// Stand-in for MPAndroidChart 2.x's YAxisRenderer (com.github.mikephil.charting.renderer.YAxisRenderer): works out and
// draws a y axis's labels and limit lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {

    /** The axis. */
    protected YAxis mYAxis;
    /** The limit line paint. */
    protected Paint mLimitLinePaint;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis axis, Transformer trans) {
        super(viewPortHandler, trans);
        this.mYAxis = axis;
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Works out the label values between min and max: the label count, evenly spaced. */
    protected void computeAxisValues(float min, float max) {
        int count = Math.max(2, mYAxis.getLabelCount());
        mYAxis.mEntryCount = count;
        mYAxis.mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            mYAxis.mEntries[i] = min + (max - min) * i / (count - 1);
        }
    }

    /** Draws the labels at the right edge of the content. */
    public void renderAxisLabels(Canvas canvas) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        float[] pts = new float[2];
        for (int i = 0; i < mYAxis.mEntryCount && i < mYAxis.mEntries.length; i++) {
            pts[1] = mYAxis.mEntries[i];
            mTrans.pointValuesToPixel(pts);
            String label = mYAxis.getValueFormatter() != null ? mYAxis.getValueFormatter().getFormattedValue(mYAxis.mEntries[i], mYAxis) : String.valueOf(mYAxis.mEntries[i]);
            canvas.drawText(label, mViewPortHandler.contentRight(), pts[1], mAxisLabelPaint);
        }
    }

    /** Draws the limit lines across the content. */
    public void renderLimitLines(Canvas canvas) {
        float[] pts = new float[2];
        for (LimitLine line : mYAxis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            pts[1] = line.getLimit();
            mTrans.pointValuesToPixel(pts);
            mLimitLinePaint.setColor(line.getLineColor());
            mLimitLinePaint.setStrokeWidth(line.getLineWidth());
            canvas.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mLimitLinePaint);
        }
    }
}
