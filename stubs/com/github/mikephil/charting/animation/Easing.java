// Stand-in for MPAndroidChart 2.x's Easing (com.github.mikephil.charting.animation.Easing): the easing options of an
// animation that the app uses and the interpolator of each (a circular "in" curve, mirrored for "out").
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption {
        EaseInCirc, EaseOutCirc
    }

    public static TimeInterpolator getEasingFunctionFromOption(EasingOption option) {
        if (option == EasingOption.EaseOutCirc) {
            return t -> 1 - in(1 - t);
        }
        return t -> in(t);
    }

    private static float in(float t) {
        return 1 - (float) Math.sqrt(1 - t * t);
    }
}
