package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.billpay.BillPayApi;
import com.fenratia.mobile.retail.billpay2.BillPayment;

/**
 * Loads the payment to change and hands it to the fragment
 */
class BillPayDetailLoadTask extends ServiceRequest<BillPayment> {
    private final PayBillFragment fragment;

    BillPayDetailLoadTask(PayBillFragment fragment, String requestTag) {
        super(requestTag);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // Reads the fragment's payment as it stands at execution time, not at task creation.
        BillPayApi.fetchChangePaymentInfo(getTag(), this.fragment.payment.getReferenceNumber());
    }

    @Override
    public void onResult(BillPayment response, Error error) {
        // Progress is hidden first on every outcome. If there is neither an error nor a response,
        // nothing else happens.
        this.fragment.hideProgress();

        if (error != null) {
            this.fragment.getHostActivity().shouldRetry(error);
        } else if (response != null) {
            this.fragment.onPaymentUpdated(response);
        }
    }
}
