/*
 * Carries one award-summary request for AwardSummaryFragment. execute shows progress and calls
 * fetchAwardSummary, and onResult fills the fragment from the reply or handles the error. The
 * reload flag chooses the render position: true keeps viewModel.getGrantPosition(), false passes
 * -1.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.EquityAwardsService;
import com.fenratia.mobile.retail.equityawards.model.reply.AwardsOverviewReply;

class SummaryLoadCallback extends ServiceRequest<AwardsOverviewReply> {
    final boolean reload;
    final AwardSummaryFragment fragment;

    SummaryLoadCallback(AwardSummaryFragment fragment, String requestId, boolean reload) {
        super(requestId);
        this.fragment = fragment;
        this.reload = reload;
    }

    @Override
    public void onResult(AwardsOverviewReply data, Error error) {
        // Hides progress and stops any swipe refresh whichever way the request ended.
        fragment.hideProgress();
        if (error == null) {
            // Assigned first because cacheStockQuotes, saveDisclosurePrefs and the lines below all
            // read fragment.awardSummary.
            fragment.awardSummary = data.getAwardsSummary();
            fragment.summaryStore.setCustomer(fragment.awardSummary.getCustomer());
            fragment.cacheStockQuotes();
            fragment.saveDisclosurePrefs();
            fragment.viewModel.render(fragment.awardSummary, reload ? fragment.viewModel.getGrantPosition() : -1);
            fragment.analytics.logScreen("EAC Equity Awards Load");

            // Sync the saved items with the current list
            if (fragment.userProfile.getItems() != null) {
                // Refilled in place rather than replaced, keeping the same list object that
                // onResume passes to addItems.
                fragment.watchlistItems.clear();
                fragment.watchlistItems.addAll(fragment.userProfile.getItems());
            }
            fragment.setLastUpdatedText(
                    fragment.getResources().getString(R.string.timestamp_format,
                            fragment.awardSummary.getLastUpdated())
            );

            if (fragment.listener != null) {
                fragment.listener.notifyLoadFinished();
            }

            // Quotes are requested only when the summary has a customer; loadQuotes also skips a
            // null or empty participant array.
            if (fragment.awardSummary.getCustomer() != null) {
                fragment.loadQuotes(fragment.awardSummary.getCustomer().getParticipants());
            }
        } else {
            // With the summary cleared, onSaveInstanceState saves none, so a recreated fragment
            // fetches again instead of re-rendering stale data.
            fragment.awardSummary = null;
            fragment.analytics.logScreen("EAC Equity Awards Network Error");
            // this code carries a message to show in place of the summary
            if (error.getCode() == 1990) {
                fragment.viewModel.showMessage(error.getMessage());
            } else {
                fragment.handleError(error, data);
            }
        }
    }

    @Override
    public void execute() {
        fragment.showProgress();
        new EquityAwardsService().fetchAwardSummary(getTag(), fragment.userProfile.getTitle());
    }
}
