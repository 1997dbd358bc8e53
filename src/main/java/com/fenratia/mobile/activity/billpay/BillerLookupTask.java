/*
 * Searches payees for the text held in the lookup activity's billerString and returns the matches
 * to that activity. execute reads billerString at call time; QueryClickListener sets it from the
 * text field before calling lookupBiller. onResult hides the loading view first, then sends any
 * null response to the activity's retry handling, with or without an error.
 */
package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.billpay.PaymentInfoApi;
import com.fenratia.mobile.retail.billpay2.MerchantsResponse;

class BillerLookupTask extends ServiceRequest<MerchantsResponse> {
    private final BillerLookupActivity activity;

    BillerLookupTask(final BillerLookupActivity activity, final String tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onResult(MerchantsResponse response, Error error) {
        activity.hideLoading();

        if (response != null) {
            activity.showBillerResults(response);
        }
        else {
            activity.shouldRetry(error);
        }
    }

    @Override
    public void execute() {
        PaymentInfoApi.findPayee2(getTag(), activity.billerString);
    }
}
