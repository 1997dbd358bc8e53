/*
 * Shows ESPP offering details from its arguments and opens the current-enrollment screen when a
 * purchase period is picked. onFirstCreate builds the view model, registers this fragment for its
 * results and configures it from the SYMBOL holding and the parcelled offering and purchase
 * periods. Errors come back through onError.
 */
package com.fenratia.mobile.equityawards.ui;

import android.content.Intent;
import android.os.Bundle;

import com.google.inject.Inject;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.equityawards.settings.CustomerHolder;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.EsppOfferingDetailsViewModel;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.EsppPeriodListener;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppOfferingPeriod;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

public class EsppEnrollmentFragment extends BaseAwardsFragment implements EsppPeriodListener {
    private EsppOfferingDetailsViewModel viewModel;

    @Inject
    private CustomerHolder symbolService;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(false);
    }

    @Override
    protected void onFirstCreate() {
        viewModel = new EsppOfferingDetailsViewModel(this);
        viewModel.handleResult(this);
        recyclerView.setViewModelCollection(viewModel);

        if (getArguments() != null) {
            // Integer.parseInt throws NumberFormatException unless the holding's participant id is
            // a plain decimal integer.
            int sharesDeducted = Integer.parseInt(symbolService.getCustomer()
                    .getHolding(getArguments().getString("SYMBOL"))
                    .getParticipantId());

            EsppOfferingPeriod offeringPeriod = getArguments().getParcelable("OFFERING_PERIOD");
            EsppPurchasePeriod purchasePeriod = getArguments().getParcelable("ESPP_PURCHASE_PERIOD");

            viewModel.configure(this, offeringPeriod, purchasePeriod,
                    sharesDeducted, getArguments().getInt("PURCHASE_PERIOD_ID", 0));
        }
    }

    @Override
    public void onPeriodSelected(EsppPurchasePeriod period) {
        Intent purchasePeriodIntent = new Intent(getActivity(), ESPPCurrentEnrollmentActivity.class);
        // All of this fragment's arguments travel with the intent; the later putExtra replaces
        // ESPP_PURCHASE_PERIOD with the period just picked.
        purchasePeriodIntent.putExtras(getArguments());
        purchasePeriodIntent.putExtra("ESPP_PURCHASE_PERIOD", period);
        // With these flags an instance already in the task is reused: activities above it are
        // cleared and it receives the intent through onNewIntent.
        purchasePeriodIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(purchasePeriodIntent);
    }

    @Override
    public void onError(Error error) {
        // The cast fixes the parameter type used to choose the handleError overload for the null
        // data.
        handleError(error, (Object) null);
    }
}
