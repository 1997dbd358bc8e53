/*
 * Loads the autopay summary for one biller and returns it to the autopay fragment. execute reads
 * the session id and the biller id from the fragment's fields at call time, so the fragment's
 * biller must already be set. onResult hides progress, then sends an error to the host activity's
 * retry check or a response to onAutopaysLoaded.
 */
package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.billpay.PaymentInfoApi;
import com.fenratia.mobile.retail.billpay2.AutoPayResponse;

class AutopayLoaderTask extends ServiceRequest<AutoPayResponse> {
    final BillPayAutopayFragment fragment;
    final boolean forceRefresh;

    AutopayLoaderTask(final BillPayAutopayFragment fragment, final String tag, final boolean forceRefresh) {
        super(tag);
        this.fragment = fragment;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onResult(AutoPayResponse response, Error error) {
        fragment.hideProgress();

        if (error != null) {
            fragment.getHostActivity().shouldRetry(error);
        }
        else if (response != null) {
            fragment.onAutopaysLoaded(response);
        }
    }

    @Override
    public void execute() {
        PaymentInfoApi.fetchBillerSummary(getTag(), forceRefresh, fragment.userSession.getSessionId(), fragment.biller.getBillerId());
    }
}
