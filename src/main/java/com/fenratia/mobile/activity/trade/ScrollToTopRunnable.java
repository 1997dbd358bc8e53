/*
 * Scrolls the given ScrollView to its top when run; fullScroll with FOCUS_UP also moves focus to
 * the top.
 */
package com.fenratia.mobile.activity.trade;

import android.widget.ScrollView;

class ScrollToTopRunnable implements Runnable {
  final BaseOrderEntryFragment owner;
  final ScrollView scrollView;

  ScrollToTopRunnable(BaseOrderEntryFragment pOwner, ScrollView pScrollView) {
    owner = pOwner;
    scrollView = pScrollView;
  }

  @Override
  public void run() {
    scrollView.fullScroll(ScrollView.FOCUS_UP);
  }
}
