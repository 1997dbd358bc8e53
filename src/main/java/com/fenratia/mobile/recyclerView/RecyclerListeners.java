/*
 * Groups the callback interfaces for item selection, click, long click, touch and load-more; the
 * item callbacks receive the view and its item of type T.
 */
package com.fenratia.mobile.recyclerView;

import android.view.View;

public class RecyclerListeners {

	// Listeners
	public interface ItemSelectedListener<T> {
		void onItemSelected(View view, T item);
	}

	public interface ItemClickListener<T> {
		void onItemClick(View view, T item);
	}

	public interface ItemLongClickListener<T> {
		void onItemLongClick(View view, T item);
	}

	public interface ItemTouchListener<T> {
		void onItemTouch(View view, T item);
	}

	public interface LoadMoreListener {

		/**
		 * Called by LoadMoreScrollListener each time a scroll leaves the list's end in view.
		 */
		void onLoadMore();
	}
}
