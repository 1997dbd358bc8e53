// Stand-in for MPAndroidChart 2.x's AxisRenderer (com.github.mikephil.charting.renderer.AxisRenderer): the base of an
// axis renderer (its transformer and label paint).
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {

    /** The transformer. */
    protected Transformer mTrans;
    /** The label paint. */
    protected Paint mAxisLabelPaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans) {
        super(viewPortHandler);
        this.mTrans = trans;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** The transformer. */
    public Transformer getTransformer() {
        return mTrans;
    }
}
