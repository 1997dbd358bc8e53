// Stand-in for MPAndroidChart 2.x's Utils (com.github.mikephil.charting.utils.Utils): text measuring and number
// helpers. Members take the library's names.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class Utils {

    /** Density-independent pixels to pixels. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Width of a text in a paint. */
    public static float calcTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    /** Height of a text in a paint. */
    public static float calcTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /** A number rounded to its first significant digit (0.0456 gives 0.05). */
    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0f;
        }
        float magnitude = (float) Math.pow(10, 1 - (int) Math.ceil((float) Math.log10(number < 0 ? -number : number)));
        return Math.round(number * magnitude) / magnitude;
    }

    /** The next double above a number (the number itself when it is infinite or NaN). */
    public static double nextUp(double number) {
        return Double.isInfinite(number) || Double.isNaN(number) ? number : Math.nextUp(number == 0.0 ? 0.0 : number);
    }
}
