/*
 * Scrolls the given ScrollView to its top when run; fullScroll(FOCUS_UP) also moves focus to the
 * topmost focusable view in the new visible area.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;
import android.widget.ScrollView;

class ScrollToTopRunnable implements Runnable {
    private final PayBillFragment fragment;
    private final ScrollView scrollView;

    ScrollToTopRunnable(PayBillFragment fragment, ScrollView scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        this.scrollView.fullScroll(View.FOCUS_UP);
    }
}
