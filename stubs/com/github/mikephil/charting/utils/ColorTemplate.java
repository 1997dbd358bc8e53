// Stand-in for MPAndroidChart 2.x's ColorTemplate (com.github.mikephil.charting.utils.ColorTemplate): a colour set,
// under the shrunk name the app's code reads.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] f = {Color.BLUE, Color.MAGENTA, Color.GREEN, Color.CYAN, Color.RED};
}
