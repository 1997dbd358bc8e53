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
        // The biller and the eBill (payee) are read from fragment.payment when the request
        // executes; either may be missing.
        BillPayApi.fetchAddPaymentInfo(getTag(), this.fragment.payment.getBiller() == null ? null : this.fragment.payment.getBiller().getBillerId(),
                this.fragment.payment.getPayee() == null ? null : this.fragment.payment.getPayee().getPaymentId());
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
