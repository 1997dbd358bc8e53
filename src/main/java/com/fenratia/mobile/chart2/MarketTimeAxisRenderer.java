/*
 * X-axis renderer that draws labels only at x-indices whose value string is in timeLabels and
 * skips all the others. Kept labels get the usual in-bounds check and the optional first/last
 * clipping shift.
 */
package com.fenratia.mobile.chart2;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.github.mikephil.charting.renderer.XAxisRenderer;

import java.util.HashSet;

public class MarketTimeAxisRenderer extends XAxisRenderer {

    /**
     * Static, so all instances share it; each constructor adds the same three strings, and the set
     * keeps one copy of each.
     */
    public static final HashSet<String> timeLabels = new HashSet<>();

    public MarketTimeAxisRenderer(com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler, com.github.mikephil.charting.components.XAxis xAxis,
            com.github.mikephil.charting.utils.Transformer trans) {

        super(viewPortHandler, xAxis, trans);

        timeLabels.add("9:30 AM");
        timeLabels.add("12:30 PM");
        timeLabels.add("4:00 PM");
    }

    @Override
    protected void drawLabels(Canvas canvas, float pos, PointF anchor) {

        final float labelRotationAngleDegrees =  mXAxis.getLabelRotationAngle();

        float[] position = new float[2];

        for (int i = mMinX; i <= mMaxX; i++) {


            // Requires every index from mMinX to mMaxX to be valid in the axis values list.
            String label =  mXAxis.getValues().get(i);

            if(!timeLabels.contains(label)){

                continue;
            }

            position[0] = i;

            // Only the converted x is used; the y slot is ignored.
            mTrans.pointValuesToPixel(position);

            if (mViewPortHandler.isInBoundsX(position[0])) {

                if(mXAxis.isAvoidFirstLastClippingEnabled()) {

                    // avoid clipping of the last
                    if (i == mXAxis.getValues().size() - 1 && mXAxis.getValues().size() > 1) {

                        float width = com.github.mikephil.charting.utils.Utils.calcTextWidth(mAxisLabelPaint, label);

                        // The last label moves left by half its width only when it is wider than
                        // twice the right offset and would run past the chart width.
                        if(width > mViewPortHandler.offsetRight() * 2.f && position[0] + width > mViewPortHandler.getChartWidth()) {

                            position[0] -= width / 2;
                        }
                    }

                    else if (i == 0) {

                        float width = com.github.mikephil.charting.utils.Utils.calcTextWidth(mAxisLabelPaint, label);
                        // The first label always moves right by half its width so it is not
                        // clipped at the left edge.
                        position[0] += width / 2f;
                    }
                }

                drawLabel(canvas,  label, i, position[0], pos, anchor, labelRotationAngleDegrees);
            }
        }
    }
}
