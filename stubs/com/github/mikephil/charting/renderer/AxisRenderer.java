// Stand-in for MPAndroidChart 2.x's AxisRenderer (com.github.mikephil.charting.renderer.AxisRenderer): the base of an
// axis renderer (its transformer and label paint). Fields and members keep the shrunk names the app's code uses.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {

    /** The transformer. */
    protected Transformer a;
    /** The label paint. */
    protected Paint c;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans) {
        super(viewPortHandler);
        this.a = trans;
        c = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** The transformer. */
    public Transformer d() {
        return a;
    }
}
