// Stand-in for MPAndroidChart 2.x's Transformer (com.github.mikephil.charting.utils.Transformer): maps values (x-index,
// y) to pixels of the content rectangle for the range it was prepared with. Members take the library's names.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

public class Transformer {

    protected final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the value range that fills the content rectangle. */
    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        this.xRange = xRange == 0f ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange == 0f ? 1f : yRange;
    }

    /** Turns x,y value pairs into pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        float left = viewPortHandler.contentLeft();
        float width = viewPortHandler.contentRight() - left;
        float bottom = viewPortHandler.contentBottom();
        float height = bottom - viewPortHandler.contentTop();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = left + (pts[i] - xMin) / xRange * width;
            pts[i + 1] = bottom - (pts[i + 1] - yMin) / yRange * height;
        }
    }

    /** Turns a path of values into pixels, in place. */
    public void pathValueToPixel(Path path) {
        float left = viewPortHandler.contentLeft();
        float width = viewPortHandler.contentRight() - left;
        float bottom = viewPortHandler.contentBottom();
        float height = bottom - viewPortHandler.contentTop();
        Matrix matrix = new Matrix();
        matrix.setTranslate(-xMin, -yMin);
        matrix.postScale(width / xRange, -height / yRange);
        matrix.postTranslate(left, bottom);
        path.transform(matrix);
    }

    /** Pixel positions of the bubbles from one index to another (exclusive), animated by the phases. */
    public float[] generateTransformedValuesBubble(IBubbleDataSet dataSet, float phaseX, float phaseY, int from, int to) {
        int count = Math.max(0, (int) Math.ceil((to - from) * phaseX));
        float[] pts = new float[count * 2];
        for (int j = 0; j < count; j++) {
            BubbleEntry entry = dataSet.getEntryForIndex(j + from);
            pts[2 * j] = entry.getXIndex();
            pts[2 * j + 1] = entry.getVal() * phaseY;
        }
        pointValuesToPixel(pts);
        return pts;
    }
}
