/*
 * Shows a recycler list backed by an ESPP enrollments view model. On first creation it builds the
 * model, attaches an AwardsOverviewListener callback, binds the model to the recycler view and
 * loads it. A pull-to-refresh asks the same model to refresh.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import com.fenratia.mobile.equityawards.viewmodel.awarddetails.EsppEnrollmentsViewModel;

public class AwardsOverviewFragment extends BaseRecyclerFragment {
    public static final String TAG21 = AwardsOverviewFragment.class.getSimpleName();

    EsppEnrollmentsViewModel viewModel;

    public static AwardsOverviewFragment newInstance() {
        return new AwardsOverviewFragment();
    }

    @Override
    protected void onFirstCreate() {
        super.onFirstCreate();
        viewModel = new EsppEnrollmentsViewModel(getActivity());
        // Set before reload() below, so any loading notifications that reload() sends already
        // reach this fragment's listener.
        viewModel.setCallback(new AwardsOverviewListener(this));

        recyclerView.setBackgroundResource(R.color.OffWhite);
        recyclerView.setViewModelCollection(viewModel);
        viewModel.reload();
    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
    }

    public EsppEnrollmentsViewModel getViewModel() {
        return viewModel;
    }
}
