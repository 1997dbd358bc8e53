// Stand-in for MPAndroidChart 2.x's Renderer (com.github.mikephil.charting.renderer.Renderer): the base of every renderer (the content rectangle it draws in).
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Renderer {

    protected ViewPortHandler mViewPortHandler;
    protected int mMinX;
    protected int mMaxX;

    public Renderer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }
}
