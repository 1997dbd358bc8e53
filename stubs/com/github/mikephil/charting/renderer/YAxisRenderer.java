// Stand-in for MPAndroidChart 2.x's YAxisRenderer (com.github.mikephil.charting.renderer.YAxisRenderer): draws the YAxis and its labels.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {

    protected YAxis f_3;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis axis, Transformer trans) {
        super(viewPortHandler, trans);
        this.f_3 = axis;
    }
}
