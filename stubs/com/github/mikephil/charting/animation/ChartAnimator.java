// Stand-in for MPAndroidChart 2.x's ChartAnimator (com.github.mikephil.charting.animation.ChartAnimator): the
// animation phases; the stand-in does not animate, so both stay at 1 (fully shown). Members take the library's names.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    /** Phase of the y animation. */
    public float getPhaseY() {
        return 1f;
    }

    /** Phase of the x animation. */
    public float getPhaseX() {
        return 1f;
    }
}
