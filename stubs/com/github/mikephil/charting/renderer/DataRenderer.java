// Stand-in for MPAndroidChart 2.x's DataRenderer (com.github.mikephil.charting.renderer.DataRenderer): the base of a
// renderer that draws data, with its paints. The stand-in charts draw themselves plainly and do not call renderers;
// these draw when asked. Fields and members keep the shrunk names the app's code uses.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer extends Renderer {

    /** The animator. */
    protected ChartAnimator f_3;
    /** The data paint. */
    protected Paint g;
    /** The highlight paint. */
    protected Paint h_3;
    /** The value text paint. */
    protected Paint j;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        this.f_3 = animator;
        g = new Paint(Paint.ANTI_ALIAS_FLAG);
        g.setStyle(Paint.Style.FILL);
        h_3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        h_3.setStyle(Paint.Style.STROKE);
        j = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Sets the value paint from a data set's value style. */
    protected void a(IDataSet set) {
        j.setColor(set.getValueTextColor(0));
    }

    /** Draws the values; the plain renderers draw none. */
    public void b(Canvas c) {
    }

    /** Draws the selected values; the plain renderers mark none. */
    public void a(Canvas c, Highlight[] indices) {
    }
}
