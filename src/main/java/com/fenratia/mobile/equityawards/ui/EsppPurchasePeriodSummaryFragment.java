/*
 * Shows a summary of one ESPP purchase period through a withdraw view model built with this
 * fragment. The model is given the period, symbol and plan description from the arguments, plus
 * the customer from the injected holder.
 */
package com.fenratia.mobile.equityawards.ui;

import com.google.inject.Inject;
import com.fenratia.mobile.equityawards.settings.CustomerHolder;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.EsppWithdrawViewModel;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

public class EsppPurchasePeriodSummaryFragment extends BaseAwardsFragment {
    private EsppWithdrawViewModel viewModel;
    @Inject private CustomerHolder configProvider;

    @Override
    protected void onFirstCreate() {
        viewModel = new EsppWithdrawViewModel(this);
        recyclerView.setViewModelCollection(viewModel);
        // With no arguments the model is bound but never given data.
        if (getArguments() != null) {
            viewModel.show(
                    (EsppPurchasePeriod) getArguments().getParcelable("ESPP_PURCHASE_PERIOD"),
                    getArguments().getString("SYMBOL"),
                    getArguments().getString("ESPP_PLAN_DESCRIPTION"),
                    configProvider.getCustomer());
        }
    }
}
