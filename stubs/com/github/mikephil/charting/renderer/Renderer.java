// Stand-in for MPAndroidChart 2.x's Renderer (com.github.mikephil.charting.renderer.Renderer): the base of every renderer (the content rectangle it draws in).
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Renderer {

    protected ViewPortHandler m;
    protected int n;
    protected int o_3;

    public Renderer(ViewPortHandler viewPortHandler) {
        this.m = viewPortHandler;
    }
}
