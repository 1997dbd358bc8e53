/*
 * Scrolls the Authentify widget back to its top, then hides its progress indicator.
 */
package com.fenratia.mobile.activity.eauth.widget;

class ScrollToTopRunnable implements Runnable {
	final AuthentifyFlowWidget widget;

	ScrollToTopRunnable(AuthentifyFlowWidget widget) {
		this.widget = widget;
	}

	@Override
	public void run() {
		widget.scrollTo(0, 0);
		widget.hideProgress();
	}
}
