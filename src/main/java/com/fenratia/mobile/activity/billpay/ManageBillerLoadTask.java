/*
 * Fetches the payee detail for ManageBillerFragment's current biller and returns it to the
 * fragment: loading is hidden first, then an error goes to the host activity's retry handling and
 * a reply rebuilds and fills the biller.
 */
package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.billpay.PaymentInfoApi;
import com.fenratia.mobile.retail.billpay2.BillerEligibility;

/**
 * Loads the payee details and hands them to the fragment
 */
class ManageBillerLoadTask extends ServiceRequest<BillerEligibility> {
    private final ManageBillerFragment fragment;

    ManageBillerLoadTask(ManageBillerFragment fragment, String requestTag) {
        super(requestTag);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        PaymentInfoApi.fetchPayeeDetail(getTag(), this.fragment.biller.getPayeeId());
    }

    @Override
    public void onResult(BillerEligibility response, Error error) {
        // Loading is hidden before the outcome is checked, so the spinner stops even when both
        // response and error are null and nothing is populated.
        this.fragment.hideLoading();
        if (error != null) {
            this.fragment.getHostActivity().shouldRetry(error);
        } else if (response != null) {
            this.fragment.setBillerAndPopulate(response);
        }
    }
}
