// Stand-in for MPAndroidChart 2.x's ComponentBase (com.github.mikephil.charting.components.ComponentBase): what every
// chart component has (enabled, text size and colour).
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
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The y offset. */
    public float getYOffset() {
        return yOffset;
    }

    /** The typeface. */
    public Typeface getTypeface() {
        return typeface;
    }

    /** The text size. */
    public float getTextSize() {
        return textSize;
    }

    /** The text colour. */
    public int getTextColor() {
        return textColor;
    }

    /** Whether the component is drawn. */
    public boolean isEnabled() {
        return enabled;
    }

    /** Sets the text colour. */
    public void setTextColor(int color) {
        textColor = color;
    }

    /** Sets the text size. */
    public void setTextSize(float size) {
        textSize = size;
    }
}
