// Stand-in for MPAndroidChart 2.x's LimitLine (com.github.mikephil.charting.components.LimitLine): a horizontal line
// at a value, with a label and its look.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;

public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition {
        LEFT_TOP, RIGHT_TOP, RIGHT_BOTTOM
    }

    private final float limit;
    private String label;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;
    private int lineColor = Color.rgb(237, 91, 91);
    private float lineWidth = 2f;
    private Paint.Style textStyle = Paint.Style.FILL_AND_STROKE;

    public LimitLine(float limit) {
        this(limit, "");
    }

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    /** The value the line stands at. */
    public float getLimit() {
        return limit;
    }

    /** The label. */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }

    /** Sets the line colour. */
    public void setLineColor(int color) {
        lineColor = color;
    }

    /** Sets the line width (0.2 to 12). */
    public void setLineWidth(float width) {
        lineWidth = Math.max(0.2f, Math.min(12f, width));
    }

    /** The line colour. */
    public int getLineColor() {
        return lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** The label's paint style. */
    public Paint.Style getTextStyle() {
        return textStyle;
    }
}
