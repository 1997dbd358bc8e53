/*
 * Keeps a group of LinkedHorizontalScrollView instances scrolling together. Each registered view
 * gets this object as its listener, and when one scrolls every other view is moved to match
 * through syncScrollTo. The last horizontal position is kept for getOffset, and startScrollHint
 * plays a one-time back-and-forth animation on the first view.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import android.os.Handler;

import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.view.LinkedHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract view model for horizontally scrolling tables
 */
public abstract class ScrollSyncViewModel extends ViewModelCollection
        implements LinkedHorizontalScrollView.ScrollListener, ScrollableTable
{
    /**
     * Package-private so ScrollHintRunnable can reach the first view. Null and already-registered
     * views are never added.
     */
    List<LinkedHorizontalScrollView> scrollViews = new ArrayList<LinkedHorizontalScrollView>();
    /**
     * Last horizontal offset seen in onScrolled, reported by getOffset; starts at 0.
     */
    private int scrollPosition = 0;

    @Override
    public void setScrollView(LinkedHorizontalScrollView scrollView)
    {
        if (scrollView != null && !scrollViews.contains(scrollView))
        {
            scrollView.setScrollListener(this);
            this.scrollViews.add(scrollView);
        }
    }

    @Override
    public int getOffset()
    {
        return scrollPosition;
    }

    public void startScrollHint()
    {
        ScrollHintRunnable runnable = new ScrollHintRunnable(this);
        // A Handler built with no Looper argument binds to the calling thread's Looper, so this
        // must be called on a thread that has one. The post defers the hint until the current
        // message finishes.
        Handler handler = new Handler();
        handler.post(runnable);
    }

    // Scroll listener callbacks
    @Override
    public void onScrolled(LinkedHorizontalScrollView scrollView, int l, int t, int oldl, int oldt)
    {
        // Synchronize every other scroll view with the one that scrolled
        for (LinkedHorizontalScrollView view : scrollViews)
        {
            // Skips the view that fired the event so it is not moved to its own position.
            if (view != scrollView)
            {
                view.syncScrollTo(l, t, oldl, oldt);
            }

            // Remember the latest position to offset new scroll views
            scrollPosition = l;
        }
    }
}
