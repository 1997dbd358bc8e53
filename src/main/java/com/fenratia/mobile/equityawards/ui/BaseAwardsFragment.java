/*
 * Base for list screens: it inflates the shared recycler layout, binds its progress bar and
 * recycler view once inflated, and swaps their visibility. As a ViewModelCallback, load start and
 * finish notifications map to showProgress and showContent, so a view model can drive the spinner.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.equityawards.core.ViewModelCallback;
import com.fenratia.mobile.equityawards.core.ViewModelCollectionRecyclerView;

public abstract class BaseAwardsFragment extends BaseFragment implements ViewModelCallback {
    protected ViewModelCollectionRecyclerView recyclerView;
    protected ProgressBar progressBar;

    public BaseAwardsFragment() {
        super();
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.inflateContent(R.layout.fragment_recyclerview, inflater, container);
    }

    @Override
    protected void onViewInflated(View root) {
        // Until this runs both fields are null, and the visibility methods below do nothing.
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        recyclerView = (ViewModelCollectionRecyclerView) root.findViewById(R.id.recyclerView);
    }

    public void showProgress() {
        // Only progressBar is checked; the recycler view is bound in the same step and assumed
        // present with it.
        if (progressBar != null) {
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void showContent() {
        if (progressBar != null) {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyLoadStarted() {
        showProgress();
    }

    @Override
    public void notifyLoadFinished() {
        showContent();
    }
}
