/*
 * Y-axis renderer that draws each enabled limit line as a thick horizontal band across the content
 * area, with a stroke width set as a fraction of the content width. Any non-empty label is drawn
 * at the band's horizontal centre. The value tag drawing comes from IndicatorRenderer.
 */
package com.fenratia.mobile.chart2;

import android.graphics.Canvas;
import android.graphics.Path;

import java.util.List;

public class LimitLineRenderer extends IndicatorRenderer {


    /**
     * When true the band is 30% of the content width thick, otherwise 20%; for example, 1000 px of
     * content gives 300 px or 200 px.
     */
    private boolean wide;

    public LimitLineRenderer(com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler, com.github.mikephil.charting.components.YAxis yAxis,
            com.github.mikephil.charting.utils.Transformer trans, boolean wide) {

        super(viewPortHandler, yAxis, trans);
        this.wide = wide;
    }

    @Override
    public void renderLimitLines(Canvas c) {

        List<com.github.mikephil.charting.components.LimitLine> limitLines = mYAxis.getLimitLines();

        if (limitLines == null || limitLines.size() <= 0)
            return;

        float[] pts = new float[2];
        Path limitLinePath = new Path();
        double lineWidth;

        if (wide) {

            lineWidth = mViewPortHandler.contentWidth() * 0.3;

        }else {

            lineWidth = mViewPortHandler.contentWidth() * 0.2;
        }

        for (com.github.mikephil.charting.components.LimitLine l : limitLines) {

            if (!l.isEnabled()) continue;

            String label = l.getLabel();

            pts[0] = 0;
            pts[1] = l.getLimit();

            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth((float)lineWidth);


            // Converting (0, limit) puts the limit's y-pixel in pts[1]; the x result is not used.
            mTrans.pointValuesToPixel(pts);

            limitLinePath.moveTo(mViewPortHandler.contentLeft(), pts[1]);
            limitLinePath.lineTo(mViewPortHandler.contentRight(), pts[1]);

            c.drawPath(limitLinePath, mLimitLinePaint);
            // The path is reset so the next limit line does not redraw this one's segment.
            limitLinePath.reset();

            // add the labels
            if (label != null && !label.equals("")) {

                // These paint changes carry over to later lines: colour and stroke width are set
                // again at the top of each pass, but style, path effect, typeface and text size
                // are not.
                mLimitLinePaint.setStyle(l.getTextStyle());
                mLimitLinePaint.setPathEffect(null);
                mLimitLinePaint.setColor(l.getTextColor());
                mLimitLinePaint.setTypeface(l.getTypeface());
                mLimitLinePaint.setStrokeWidth(0.5f);
                mLimitLinePaint.setTextSize(l.getTextSize());

                float labelLineHeight = com.github.mikephil.charting.utils.Utils.calcTextHeight(mLimitLinePaint, label);

                // Baseline = line centre + half the band - a quarter of the text height. With y
                // 200, band 200 and text 40, that gives 290, near the bottom edge of a band
                // spanning 100 to 300.
                float y = (float) (pts[1] + lineWidth / 2 - labelLineHeight / 4.0f);

                c.drawText(label, mViewPortHandler.getContentCenter().x, y, mLimitLinePaint);

            }
        }
    }
}
