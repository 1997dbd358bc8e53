// Stand-in for MPAndroidChart 2.x's AxisRenderer (com.github.mikephil.charting.renderer.AxisRenderer): the base of an axis renderer.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {

    protected Transformer a;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans) {
        super(viewPortHandler);
        this.a = trans;
    }
}
