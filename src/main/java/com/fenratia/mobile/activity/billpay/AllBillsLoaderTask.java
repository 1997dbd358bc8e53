/*
 * Fetches the bill summary for the all-bills screen and passes the outcome back to the fragment
 * that created it. execute starts the fetch under this request's tag. onResult then hides the
 * fragment's progress indicator in every case, before it handles an error or a response.
 */
package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.billpay.PaymentInfoApi;
import com.fenratia.mobile.retail.billpay2.BillersResponse;

class AllBillsLoaderTask extends ServiceRequest<BillersResponse> {
    private final BillPayAllBillsFragment fragment;
    private final boolean forceRefresh;
    private final String sessionId;

    AllBillsLoaderTask(final BillPayAllBillsFragment fragment, final String tag, final boolean forceRefresh, final String sessionId) {
        super(tag);
        this.fragment = fragment;
        this.forceRefresh = forceRefresh;
        this.sessionId = sessionId;
    }

    @Override
    public void onResult(BillersResponse response, Error error) {
        fragment.hideProgress();

        if (error != null) {
            fragment.handleError(error);
        }
        else if (response != null) {
            fragment.onBillsLoaded(response);
        }
    }

    @Override
    public void execute() {
        PaymentInfoApi.fetchBillSummary(getTag(), forceRefresh, sessionId, null, null);
    }
}
