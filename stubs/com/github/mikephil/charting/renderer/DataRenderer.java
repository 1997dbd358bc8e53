// Stand-in for MPAndroidChart 2.x's DataRenderer (com.github.mikephil.charting.renderer.DataRenderer): the base of a renderer that draws data.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer extends Renderer {

    protected ChartAnimator f_3;
    protected Paint g;
    protected Paint h_3;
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
}
