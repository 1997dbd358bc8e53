// Stand-in for MPAndroidChart 2.x's ComponentBase (com.github.mikephil.charting.components.ComponentBase): what every
// chart component has (enabled, text size and colour). Members keep the shrunk names the app's code calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    protected boolean enabled = true;
    protected float textSize = 10f;
    protected int textColor = Color.BLACK;

    /** Sets whether the component is drawn. */
    public void e(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
