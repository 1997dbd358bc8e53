/*
 * One-shot global layout callback: once the owner's content view is laid out, it finds the events
 * RecyclerView and hands it to the owner's setupRecyclerView.
 */
package com.fenratia.mobile.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

import com.fenratia.mobile.R;

class EventsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final EventDetailDialogFragment owner;

	EventsLayoutListener(EventDetailDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onGlobalLayout() {
		// Remove the listener so this runs only once
		owner.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		RecyclerView recycler = (RecyclerView)owner.contentView.findViewById(R.id.events_recycler_view);
		owner.setupRecyclerView(recycler);
	}
}
