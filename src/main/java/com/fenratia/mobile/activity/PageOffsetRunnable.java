package com.fenratia.mobile.activity;

import android.view.View;

/**
 * A {@link Runnable} that applies an offset to a page view from its width and the screen width.
 */
class PageOffsetRunnable implements Runnable {

    final OnboardingActivity activity;
    final View view;

    PageOffsetRunnable(OnboardingActivity aActivity, View aView) {
        activity = aActivity;
        view = aView;
    }

    @Override
    public void run() {
        // The offset is the view width minus the screen width. For example, a 1200 px page on a
        // 1080 px screen gives 120.
        int nextOffsetPixels = view.getWidth() - activity.screenWidth;
        activity.adapter.slideOut(view, nextOffsetPixels);
    }
}
