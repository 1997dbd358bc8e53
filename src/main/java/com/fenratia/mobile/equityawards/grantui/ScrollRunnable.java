/*
 * Scrolls its owner's scroll view horizontally to the model's getCount position;
 * ScrollingViewHolder.bind posts it to that view, so it runs later on the UI thread rather than
 * during bind.
 */
package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.equityawards.viewmodel.ScrollSectionViewModel;

class ScrollRunnable implements Runnable {
	final ScrollingViewHolder owner;
	final ScrollSectionViewModel model;

	ScrollRunnable(ScrollingViewHolder caller, ScrollSectionViewModel model) {
		owner = caller;
		this.model = model;
	}

	@Override public void run() {
		owner.scrollView.scrollTo(model.getCount(), 0);
	}
}
