// Stand-in for MPAndroidChart 2.x's XAxisRenderer (com.github.mikephil.charting.renderer.XAxisRenderer): draws the XAxis and its labels.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {

    protected XAxis f_3;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis axis, Transformer trans) {
        super(viewPortHandler, trans);
        this.f_3 = axis;
    }
}
