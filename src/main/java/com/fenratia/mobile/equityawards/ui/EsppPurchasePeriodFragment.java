/*
 * Shows one ESPP purchase period from the fragment arguments through a purchase period view model,
 * and passes itself to that model as its ProgressListener. In this class, the onLoadStarted
 * callback opens the change-enrollment activity and onLoadFinished opens the withdraw activity.
 * Each launch forwards the current argument bundle as extras.
 */
package com.fenratia.mobile.equityawards.ui;

import android.content.Intent;
import android.os.Bundle;

import com.fenratia.mobile.equityawards.viewmodel.awarddetails.EsppPurchasePeriodViewModel;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.ProgressListener;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

public class EsppPurchasePeriodFragment extends BaseAwardsFragment implements ProgressListener {
    private EsppPurchasePeriodViewModel viewModel;
    private Bundle arguments;

    @Override
    protected void onFirstCreate() {
        viewModel = new EsppPurchasePeriodViewModel(getActivity());
        recyclerView.setViewModelCollection(viewModel);
        // Without arguments the model is shown nothing and the arguments field stays null until
        // updatePurchasePeriodArguments() is called.
        if (getArguments() != null) {
            arguments = getArguments();
            viewModel.show((EsppPurchasePeriod) arguments.getParcelable("ESPP_PURCHASE_PERIOD"), this);
        }
    }

    /**
     * Replaces the stored bundle, so later activity launches forward the new period;
     * onFirstCreate() must have run first to build viewModel.
     */
    public void updatePurchasePeriodArguments (Bundle arguments) {
        this.arguments = arguments;
        viewModel.updatePeriod((EsppPurchasePeriod) this.arguments.getParcelable("ESPP_PURCHASE_PERIOD"));
    }

    @Override
    public void onLoadStarted() {
        Intent intent = new Intent(getActivity(), ESPPChangeEnrollmentActivity.class);
        // Forwards the whole stored bundle as extras, including the purchase period under
        // "ESPP_PURCHASE_PERIOD".
        intent.putExtras(arguments);
        startActivity(intent);
    }

    @Override
    public void onLoadFinished() {
        Intent intent = new Intent(getActivity(), ESPPWithdrawActivity.class);
        intent.putExtras(arguments);
        startActivity(intent);
    }
}
