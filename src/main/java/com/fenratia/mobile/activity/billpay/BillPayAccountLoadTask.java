package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.billpay.BillPayApi;
import com.fenratia.mobile.retail.billpay2.BillDetailResponse;

/**
 * Loads the add-payment details and hands them to the fragment
 */
class BillPayAccountLoadTask extends ServiceRequest<BillDetailResponse> {
    private final PayBillFragment fragment;

    BillPayAccountLoadTask(PayBillFragment fragment, String requestTag) {
        super(requestTag);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // Payee and funding account are read from fragment.payment when the request executes, so
        // both must be set by then.
        BillPayApi.fetchAddPaymentInfo(getTag(), this.fragment.payment.getPayee().getId(), this.fragment.payment.getFundingAccountId());
    }

    @Override
    public void onResult(BillDetailResponse response, Error error) {
        // Progress is hidden on every outcome, including when both response and error are null.
        this.fragment.hideProgress();

        // An error takes precedence. A response is used only when no error came back.
        if (error != null) {
            this.fragment.getHostActivity().shouldRetry(error);
        } else if (response != null) {
            this.fragment.onPaymentLoaded(response);
        }
    }
}
