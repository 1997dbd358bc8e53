/*
 * Displays one employee stock purchase plan passed in through the fragment arguments. The plan is
 * rendered by a plan view model bound to the recycler view, and analytics events are recorded as
 * the screen resumes and pauses.
 */
package com.fenratia.mobile.equityawards.ui;

import android.os.Bundle;

import com.google.inject.Inject;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.EsppPlanViewModel;
import com.fenratia.mobile.retail.equityawards.model.share.EmployeeStockPurchasePlan;

public class EsppPlanDetailFragment extends BaseAwardsFragment {
    private EsppPlanViewModel viewModel;
    private EmployeeStockPurchasePlan plan;
    @Inject private AnalyticsTracker appDynamicMetricManager;

    public static EsppPlanDetailFragment newInstance(EmployeeStockPurchasePlan plan) {
        EsppPlanDetailFragment fragment = new EsppPlanDetailFragment();
        Bundle arguments = new Bundle();
        // The same "ESPP" key is read back in loadPlanFromArguments(), so the two must change
        // together.
        arguments.putParcelable("ESPP", plan);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onFirstCreate() {
        // Runs first because showPlan() below needs plan; getArguments() must be non-null, which
        // holds when the fragment was built by newInstance().
        loadPlanFromArguments();
        viewModel = new EsppPlanViewModel(getActivity());
        recyclerView.setViewModelCollection(viewModel);
        viewModel.showPlan(plan);
    }

    private void loadPlanFromArguments() {
        plan = getArguments().getParcelable("ESPP");
    }

    @Override
    public void onResume() {
        super.onResume();
        appDynamicMetricManager.logPageView("EAC ESPP Details Active");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing logs through logScreen with the same screen name that onResume() passes to
        // logPageView.
        appDynamicMetricManager.logScreen("EAC ESPP Details Active");
    }
}
