/*
 * Carries one award-details request for AwardDetailsFragment. execute shows the loading state and
 * asks EquityAwardsService for the details, and onResult writes the reply back into the fragment's
 * fields and view model. On success it fills fragment.awards, loads the view model, plays the
 * scroll hint when the stored flag allows, stamps the update time and then asks for symbol quotes.
 * On error it either shows the server's message or defers to the fragment's handleError.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.support.v4.app.FragmentActivity;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.EquityAwardsService;
import com.fenratia.mobile.retail.equityawards.model.reply.AwardDetailsReply;

class AwardDetailsCallback extends ServiceRequest<AwardDetailsReply> {
    final AwardDetailsFragment fragment;

    AwardDetailsCallback(AwardDetailsFragment fragment, String requestId) {
        super(requestId);
        this.fragment = fragment;
    }

    @Override
    public void onResult(AwardDetailsReply data, Error error) {
        // Runs before the error check, so the loading state ends whichever way the request went.
        fragment.showContent();
        if (error == null) {
            // Must be set before load and the timestamp below, which both read
            // fragment.awards.
            fragment.awards = data.getAwardDetails();
            fragment.viewModel.load(fragment.awards, fragment.customerRepository.getCustomer(),
                                         fragment.isIpo);
            FragmentActivity context = fragment.getActivity();

            // The flag is cleared right after the hint starts, so later loads skip the hint until
            // something sets the flag true again.
            if (DataUtils.getAwardDetailsAnimationFlag(context)) {
                fragment.viewModel.startScrollHint();
                DataUtils.setAwardDetailsAnimationFlag(context, false);
            }
            fragment.analytics.logScreen("EAC Award Details Load");
            fragment.setLastUpdatedText(
                    fragment.getResources().getString(R.string.timestamp_format,
                                                      fragment.awards.getLastUpdated()));
            fragment.requestSymbolQuotes();
        } else {
            fragment.analytics.logScreen("EAC Award Details Network Error");
            // this code carries a message to show in place of the details
            if (error.getCode() == 1992) {
                fragment.viewModel.showMessage(error.getMessage());
            } else {
                fragment.handleError(error, data);
            }
        }
    }

    @Override
    public void execute() {
        fragment.showLoading();
        // The loading state set above is ended by showContent at the top of onResult.
        new EquityAwardsService().fetchAwardDetails(getTag(), fragment.streamService.getTitle());
    }
}
