// Stand-in for MPAndroidChart 2.x's DataRenderer (com.github.mikephil.charting.renderer.DataRenderer): the base of a
// renderer that draws data, with its paints. The stand-in charts draw themselves plainly and do not call renderers;
// these draw when asked.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer extends Renderer {

    /** The animator. */
    protected ChartAnimator mAnimator;
    /** The data paint. */
    protected Paint mRenderPaint;
    /** The highlight paint. */
    protected Paint mHighlightPaint;
    /** The value text paint. */
    protected Paint mValuePaint;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        this.mAnimator = animator;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Sets the value paint from a data set's value style. */
    protected void applyValueTextStyle(IDataSet set) {
        mValuePaint.setColor(set.getValueTextColor(0));
    }

    /** Draws the values; the plain renderers draw none. */
    public void drawValues(Canvas c) {
    }

    /** Draws the selected values; the plain renderers mark none. */
    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }
}
