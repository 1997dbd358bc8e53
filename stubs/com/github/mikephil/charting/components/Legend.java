// Stand-in for MPAndroidChart 2.x's Legend (com.github.mikephil.charting.components.Legend): the legend settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendPosition {
        RIGHT_OF_CHART, BELOW_CHART_LEFT
    }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;

    /** Sets where the legend stands. */
    public void setPosition(LegendPosition position) {
        this.position = position;
    }
}
