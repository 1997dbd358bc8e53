/*
 * Scrolls the fragment's scroll view back to its top-left corner when scrollToTop posts it.
 */
package com.fenratia.mobile.activity.billpay;

class ScrollToTopRunnable2 implements Runnable {

    final BillPayEditBillerFragment owner;

    ScrollToTopRunnable2(BillPayEditBillerFragment billPayEditBillerFragment) {
        owner = billPayEditBillerFragment;
    }

    @Override
    public void run() {
        owner.scrollView.scrollTo(0, 0);
    }
}
