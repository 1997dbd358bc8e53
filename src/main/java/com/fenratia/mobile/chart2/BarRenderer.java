package com.fenratia.mobile.chart2;

public class BarRenderer extends com.github.mikephil.charting.l.b_2 {

    public BarRenderer(com.github.mikephil.charting.h.a.a_2 chart, com.github.mikephil.charting.a.a_2 animator,
            com.github.mikephil.charting.m.j viewPortHandler) {

        super(chart, animator, viewPortHandler);

        // a() runs once, right after the superclass is built.
        a();
    }
}
