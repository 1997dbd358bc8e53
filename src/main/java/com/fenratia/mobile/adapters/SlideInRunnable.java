/*
 * Runs after layout to start the adapter's endless slide, moving the view left by its laid-out
 * width minus the adapter's image size.
 */
package com.fenratia.mobile.adapters;

import android.view.View;

class SlideInRunnable implements Runnable {
    final OnboardingPagerAdapter adapter;
    final View view;

    SlideInRunnable(OnboardingPagerAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void run() {
        this.adapter.slideOut(this.view, this.view.getWidth() - this.adapter.imageSize);
    }
}
