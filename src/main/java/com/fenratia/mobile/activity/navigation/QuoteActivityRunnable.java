/*
 * Runnable that, when run, asks NavigationHelper to show the what's-new content if needed for the
 * given quote screen, cast to ActivityView.
 */
package com.fenratia.mobile.activity.navigation;

import com.fenratia.mobile.activity.ActivityView;

class QuoteActivityRunnable implements Runnable
{
    final QuoteActivity     activity;

    QuoteActivityRunnable(QuoteActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void run()
    {
        NavigationHelper.showWhatsNewIfNeeded((ActivityView) activity);
    }
}
