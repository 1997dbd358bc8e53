// Stand-in for MPAndroidChart 2.x's BubbleDataSet (com.github.mikephil.charting.data.BubbleDataSet): the bubbles of
// one series.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

import java.util.List;

/**
 * The highlight width is stored as given, whereas the library converts it from dp to pixels; size
 * normalisation is always on here, with no setter.
 */
public class BubbleDataSet extends BarLineScatterCandleBubbleDataSet<BubbleEntry> implements IBubbleDataSet {

    private float highlightCircleWidth = 2.5f;
    private boolean normalizeSize = true;

    public BubbleDataSet(List<BubbleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public float getHighlightCircleWidth() {
        return highlightCircleWidth;
    }

    /** Sets the outline width of a highlighted bubble. */
    public void setHighlightCircleWidth(float width) {
        highlightCircleWidth = width;
    }

    @Override
    public float getMaxSize() {
        float max = 0f;
        for (BubbleEntry entry : yVals) {
            max = Math.max(max, entry.getSize());
        }
        return max;
    }

    @Override
    public boolean isNormalizeSizeEnabled() {
        return normalizeSize;
    }
}
