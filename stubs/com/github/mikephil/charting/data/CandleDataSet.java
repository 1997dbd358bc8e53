// Stand-in for MPAndroidChart 2.x's CandleDataSet (com.github.mikephil.charting.data.CandleDataSet): the candles of one
// series with their colours and styles.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

public class CandleDataSet extends BarLineScatterCandleBubbleDataSet<CandleEntry> implements ICandleDataSet {

    private int shadowColor = -1;
    private float shadowWidth = 3f;
    private int increasingColor = -1;
    private int decreasingColor = -1;
    private Paint.Style increasingStyle = Paint.Style.STROKE;
    private boolean decreasingFilled = true;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Sets the shadow (wick) colour. */
    public void setShadowColor(int color) {
        shadowColor = color;
    }

    /** The shadow width. */
    public float getShadowWidth() {
        return shadowWidth;
    }

    /** Sets the shadow width. */
    public void setShadowWidth(float width) {
        shadowWidth = width;
    }

    /** Sets the colour of rising candles. */
    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    /** Sets the paint style of rising candles. */
    public void setIncreasingPaintStyle(Paint.Style style) {
        increasingStyle = style;
    }

    /** Sets the colour of falling candles. */
    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    /** Sets whether falling candles are filled. */
    public void setDecreasingFilled(boolean filled) {
        decreasingFilled = filled;
    }
}
