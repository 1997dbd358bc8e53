// Stand-in for MPAndroidChart 2.x's ComponentBase (com.github.mikephil.charting.components.ComponentBase): what every
// chart component has (enabled, text size and colour). Members keep the shrunk names the app's code calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {

    protected boolean enabled = true;
    protected float textSize = 10f;
    protected int textColor = Color.BLACK;
    protected float yOffset = 5f;
    protected Typeface typeface;

    /** Sets whether the component is drawn. */
    public void e(boolean enabled) {
        this.enabled = enabled;
    }

    /** The y offset. */
    public float v() {
        return yOffset;
    }

    /** The typeface. */
    public Typeface w() {
        return typeface;
    }

    /** The text size. */
    public float x() {
        return textSize;
    }

    /** The text colour. */
    public int y() {
        return textColor;
    }

    /** Whether the component is drawn. */
    public boolean z() {
        return enabled;
    }

    /** Sets the text colour. */
    public void c(int color) {
        textColor = color;
    }

    /** Sets the text size. */
    public void g(float size) {
        textSize = size;
    }
}
