/*
 * Carries one next-vesting request for NextVestDatesFragment. execute shows progress and calls
 * fetchNextVesting, and onResult stores the vesting details, shows them with the IPO flag,
 * refreshes the filters and requests quotes. On error it shows the server message or calls
 * handleError.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.EquityAwardsService;
import com.fenratia.mobile.retail.equityawards.model.reply.VestDateDetailsReply;

class AwardSummaryCallback extends ServiceRequest<VestDateDetailsReply> {
    final NextVestDatesFragment owner;

    AwardSummaryCallback(NextVestDatesFragment owner, String requestId) {
        super(requestId);
        this.owner = owner;
    }

    @Override
    public void onResult(VestDateDetailsReply data, Error error) {
        owner.showContent();
        if (error == null) {
            owner.vestDateDetails = data.getVestingDetails();
            owner.viewModel.show(owner.vestDateDetails, owner.isIpo);
            // Clearing before addAll makes filters mirror the service's current items instead of
            // growing with each load.
            owner.filters.clear();
            owner.filters.addAll(owner.quotesService.getItems());
            owner.requestQuotes();
        } else if (error.getCode() == 1994) {
            // this code carries a message to show in place of the dates
            owner.viewModel.showMessage(error.getMessage());
        } else {
            owner.handleError(error, data);
        }
    }

    @Override
    public void execute() {
        owner.showProgress();
        new EquityAwardsService().fetchNextVesting(getTag(), owner.quotesService.getTitle());
    }
}
