// Stand-in for MPAndroidChart 2.x's Easing (com.github.mikephil.charting.animation.Easing): the easing options of an
// animation and the interpolator of each (an "in" curve, mirrored for "out", halved for "in-out").
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad, EaseInCubic, EaseOutCubic, EaseInOutCubic, EaseInQuart,
        EaseOutQuart, EaseInOutQuart, EaseInSine, EaseOutSine, EaseInOutSine, EaseInExpo, EaseOutExpo, EaseInOutExpo,
        EaseInCirc, EaseOutCirc, EaseInOutCirc, EaseInElastic, EaseOutElastic, EaseInOutElastic, EaseInBack,
        EaseOutBack, EaseInOutBack, EaseInBounce, EaseOutBounce, EaseInOutBounce
    }

    public static TimeInterpolator getEasingFunctionFromOption(EasingOption option) {
        final String name = option.name();
        final String curve = name.replaceFirst("^Ease(InOut|In|Out)", "");
        if (name.startsWith("EaseInOut")) {
            return t -> t < 0.5f ? in(curve, 2 * t) / 2 : 1 - in(curve, 2 - 2 * t) / 2;
        }
        if (name.startsWith("EaseOut")) {
            return t -> 1 - in(curve, 1 - t);
        }
        if (name.startsWith("EaseIn")) {
            return t -> in(curve, t);
        }
        return t -> t;
    }

    private static float in(String curve, float t) {
        switch (curve) {
            case "Quad":
                return t * t;
            case "Cubic":
                return t * t * t;
            case "Quart":
                return t * t * t * t;
            case "Sine":
                return 1 - (float) Math.cos(t * Math.PI / 2);
            case "Expo":
                return t == 0 ? 0 : (float) Math.pow(2, 10 * (t - 1));
            case "Circ":
                return 1 - (float) Math.sqrt(1 - t * t);
            case "Elastic":
                return t == 0 || t == 1 ? t : -(float) (Math.pow(2, 10 * (t - 1)) * Math.sin((t - 1.075) * 2 * Math.PI / 0.3));
            case "Back":
                return t * t * (2.70158f * t - 1.70158f);
            case "Bounce":
                return 1 - bounceOut(1 - t);
            default:
                return t;
        }
    }

    private static float bounceOut(float t) {
        if (t < 1 / 2.75f) {
            return 7.5625f * t * t;
        } else if (t < 2 / 2.75f) {
            t -= 1.5f / 2.75f;
            return 7.5625f * t * t + 0.75f;
        } else if (t < 2.5 / 2.75) {
            t -= 2.25f / 2.75f;
            return 7.5625f * t * t + 0.9375f;
        }
        t -= 2.625f / 2.75f;
        return 7.5625f * t * t + 0.984375f;
    }
}
