package com.fenratia.mobile.activity.remotedeposit;

/**
 * <p/>
 * Pages down on the text of the agreement.
 */
class PageDownRunnable implements Runnable
{
    final RdcTermsAndConditionsActivity activity;

    PageDownRunnable(RdcTermsAndConditionsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Passing true jumps to the bottom of the page instead of scrolling one page.
     */
    @Override
    public void run()
    {
        activity.termsWebView.pageDown(true);
    }
}
