/*
 * Forwards the swipe layout's refresh gesture to the owning fragment's refresh, which checks
 * swipeEnabled before doing anything.
 */
package com.fenratia.mobile.dialog;

import android.support.v4.widget.SwipeRefreshLayout;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final SwipeRefreshFragment fragment;

	SwipeRefreshListener(SwipeRefreshFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {

		fragment.refresh();
	}
}
