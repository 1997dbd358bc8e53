/*
 * Shows one holding's details: on first create it looks up the holding for the SYMBOL argument in
 * the injected CustomerHolder and hands it to a ParticipantDetailViewModel; with no arguments the
 * list stays empty.
 */
package com.fenratia.mobile.equityawards.ui;

import com.google.inject.Inject;
import com.fenratia.mobile.equityawards.settings.CustomerHolder;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.ParticipantDetailViewModel;

public class QuoteFragment extends BaseAwardsFragment {
    @Inject
    private CustomerHolder symbolService;

    private ParticipantDetailViewModel viewModel;

    @Override
    protected void onFirstCreate() {
        viewModel = new ParticipantDetailViewModel();
        recyclerView.setViewModelCollection(viewModel);
        if (getArguments() != null) {
            viewModel.show(getActivity(), symbolService.getCustomer().getHolding(getArguments().getString("SYMBOL")));
        }
    }
}
