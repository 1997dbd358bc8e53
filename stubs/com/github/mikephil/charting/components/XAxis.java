// Stand-in for MPAndroidChart 2.x's XAxis (com.github.mikephil.charting.components.XAxis): the x axis settings.
// Members keep the shrunk names the app's code calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;

    /** Sets where the labels stand. */
    public void a(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
