/*
 * Runs once after a Handler post from ScrollSyncViewModel.startScrollHint. It reads the host's
 * scrollViews list when it runs, not when it is built, so views registered before the post
 * executes are included.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;

import com.fenratia.mobile.equityawards.view.LinkedHorizontalScrollView;

// Scrolls the first table right and back to hint that it scrolls horizontally
class ScrollHintRunnable implements Runnable
{
    final ScrollSyncViewModel scrollHost;

    ScrollHintRunnable(ScrollSyncViewModel one)
    {
        scrollHost = one;
    }

    @Override
    public void run()
    {
        // With no registered scroll views the hint is skipped.
        if (scrollHost.scrollViews.size() > 0)
        {
            LinkedHorizontalScrollView view = scrollHost.scrollViews.get(0);
            Resources resources = view.getResources();
            int right = (int)resources.getDimension(R.dimen.horizontal_scroll_animation_distance);
            int left = 0;

            // With one value, ofInt animates from the view's current scrollX to that target
            // through the scrollX property.
            ObjectAnimator animRight = ObjectAnimator.ofInt(view, "scrollX", right);
            animRight.setDuration(resources.getInteger(R.integer.animation_scroll_to_right_milliseconds));

            ObjectAnimator animLeft = ObjectAnimator.ofInt(view, "scrollX", left);
            animLeft.setDuration(resources.getInteger(R.integer.animation_scroll_to_left_milliseconds));

            AnimatorSet animatorSet = new AnimatorSet();

            // The second leg starts only when the first ends. From a start of 0 and a distance
            // resource of, say, 100 px, the view goes 0 to 100 and back to 0.
            animatorSet.playSequentially(animRight, animLeft);
            animatorSet.start();
        }
    }
}
