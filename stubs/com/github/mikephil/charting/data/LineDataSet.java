// Stand-in for MPAndroidChart 2.x's LineDataSet (com.github.mikephil.charting.data.LineDataSet): the entries of one
// line with its line and fill settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends BarLineScatterCandleBubbleDataSet<Entry> implements ILineDataSet {

    private boolean drawCircles = true;
    private boolean drawCubic;
    private boolean drawStepped;
    private boolean dashed;
    private boolean drawFilled;
    private float lineWidth = 2.5f;
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private Drawable fillDrawable;
    private FillFormatter fillFormatter;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** Sets whether circles are drawn at the values. */
    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    /** Sets whether the line is drawn as a curve. */
    public void setDrawCubic(boolean enabled) {
        drawCubic = enabled;
    }

    /** Sets the line width (0.2 to 10). */
    public void setLineWidth(float width) {
        lineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    /** Sets whether the area under the line is filled. */
    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    /** Sets the fill colour. */
    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    /** Sets what decides where the fill ends. */
    public void setFillFormatter(FillFormatter formatter) {
        fillFormatter = formatter;
    }

    @Override
    public boolean isDrawSteppedEnabled() {
        return drawStepped;
    }

    @Override
    public boolean isDashedLineEnabled() {
        return dashed;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }
}
