/*
 * Calls a load-more listener when scrolling brings the last item into view. On each scroll it
 * writes the first-visible, visible and total counts into fields of the owning recycler view.
 */
package com.fenratia.mobile.recyclerView;

import android.support.v7.widget.RecyclerView;

/**
 *  Load more event listener.
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final SchwabRecyclerView recyclerView;
    final RecyclerListeners.LoadMoreListener listener;

    LoadMoreScrollListener(SchwabRecyclerView recyclerView, RecyclerListeners.LoadMoreListener loadMoreListener) {
        this.recyclerView = recyclerView;
        this.listener = loadMoreListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Both fields are set only by the recycler view's setAdapter and setLayoutManager
        // overrides; until then scrolling does nothing.
        if (this.recyclerView.layoutManager != null && this.recyclerView.adapter != null) {
            this.recyclerView.firstVisibleItem = this.recyclerView.layoutManager.findFirstVisibleItemPosition();
            this.recyclerView.totalItems = this.recyclerView.layoutManager.getItemCount();
            this.recyclerView.visibleItems = this.recyclerView.layoutManager.getChildCount();

            // With first visible 10, 5 visible and 15 total, 10 + 5 >= 15 fires. It fires again on
            // every scroll event while the end stays in view, in either direction.
            if (this.recyclerView.firstVisibleItem + this.recyclerView.visibleItems >= this.recyclerView.totalItems) {

                if (listener != null) {

                    listener.onLoadMore();
                }
            }
        }
    }
}
