/*
 * Animation listener that makes its target view visible when an animation starts, so a faded-in
 * view shows as soon as its animation begins; end and repeat events do nothing.
 */
package com.fenratia.mobile.adapters;

import android.view.View;
import android.view.animation.Animation;

class FadeInListener implements Animation.AnimationListener {
    final OnboardingPagerAdapter adapter;
    final View view;

    FadeInListener(OnboardingPagerAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
