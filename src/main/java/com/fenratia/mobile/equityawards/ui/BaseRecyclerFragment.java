/*
 * Base for swipe-to-refresh list screens. On first create it adds the shared recycler layout,
 * makes the recycler view the swipeable child and binds the spinner and list; the methods below
 * then toggle between loading and content and format the last-updated text.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.equityawards.core.ViewModelCollectionRecyclerView;

public abstract class BaseRecyclerFragment extends SwipeRefreshFragment {
    protected ViewModelCollectionRecyclerView recyclerView;
    protected ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFirstCreate() {
        addContent(R.layout.fragment_recyclerview);
        setSwipeableChildren(R.id.recyclerView);
        bindViews(contentLayout);
    }

    private void bindViews(View mainView) {
        progressBar = (ProgressBar) mainView.findViewById(R.id.progressBar);
        recyclerView = (ViewModelCollectionRecyclerView) mainView.findViewById(R.id.recyclerView);
    }

    /**
     * Unlike AwardSummaryFragment.showProgress, this shows the spinner even during a swipe
     * refresh.
     */
    protected void showProgress() {
        if (progressBar != null) {
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    protected void showContent() {
        // Stops the swipe refresh before the null check, so it ends even when the views are not
        // bound.
        stopRefreshing();
        if (progressBar != null) {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    protected void showTimestamp(String timestamp) {
        setLastUpdatedText(getString(R.string.timestamp_format, timestamp));
    }
}
