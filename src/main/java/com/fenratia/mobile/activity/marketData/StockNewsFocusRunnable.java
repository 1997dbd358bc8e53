/*
 * Posted to the news list after a reply is shown; it turns list focus back on after onFirstCreate
 * switched it off.
 */
package com.fenratia.mobile.activity.marketData;

class StockNewsFocusRunnable implements Runnable {
    final StockNewsSummaryFragment fragment;

    StockNewsFocusRunnable(StockNewsSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.newsList.setFocusable(true);
    }
}
