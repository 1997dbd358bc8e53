// Stand-in for MPAndroidChart 2.x's ColorTemplate (com.github.mikephil.charting.utils.ColorTemplate): a colour set
// (its colours are the stand-in's own).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] COLORFUL_COLORS = {Color.BLUE, Color.MAGENTA, Color.GREEN, Color.CYAN, Color.RED};
}
