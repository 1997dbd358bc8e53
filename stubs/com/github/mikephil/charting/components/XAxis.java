// Stand-in for MPAndroidChart 2.x's XAxis (com.github.mikephil.charting.components.XAxis): the x axis settings.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;
    private boolean avoidFirstLastClipping;
    private int labelsToSkip = -1;
    private java.util.List<String> values = new java.util.ArrayList<String>();

    /** Sets where the labels stand. */
    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setValues(java.util.List<String> values) {
        this.values = values;
    }

    /** The label rotation, in degrees. */
    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    /** Whether the first and last labels are kept inside the chart. */
    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }

    /** The labels (the data's x-values). */
    public java.util.List<String> getValues() {
        return values;
    }

    /** Sets how many labels are skipped between two drawn ones. */
    public void setLabelsToSkip(int count) {
        labelsToSkip = Math.max(0, count);
    }

    /** Lets the chart choose how many labels to skip. */
    public void resetLabelsToSkip() {
        labelsToSkip = -1;
    }

    /** Sets whether the first and last labels are kept inside the chart. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }
}
