// Stand-in for MPAndroidChart 2.x's CandleDataSet (com.github.mikephil.charting.data.CandleDataSet): the candles of one
// series with their colours and styles. Members keep the shrunk names the app's code calls.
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
    public void l(int color) {
        shadowColor = color;
    }

    /** The shadow width. */
    public float j() {
        return shadowWidth;
    }

    /** Sets the shadow width. */
    public void a(float width) {
        shadowWidth = width;
    }

    /** Sets the colour of rising candles. */
    public void b(int color) {
        increasingColor = color;
    }

    /** Sets the paint style of rising candles. */
    public void a(Paint.Style style) {
        increasingStyle = style;
    }

    /** Sets the colour of falling candles. */
    public void c(int color) {
        decreasingColor = color;
    }

    /** Sets whether falling candles are filled. */
    public void d(boolean filled) {
        decreasingFilled = filled;
    }
}
