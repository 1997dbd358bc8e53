package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.billpay.BillPayApi;
import com.fenratia.mobile.retail.billpay2.PaymentConfirmationResponse;
import com.fenratia.mobile.domainmodel.common.Error;

/** Bus round trip that changes an existing payment (change mode). */
class SubmitPaymentTask extends ServiceRequest < PaymentConfirmationResponse > {
    final ReviewBillFragment fragment;
    final String ebillId;

    SubmitPaymentTask(ReviewBillFragment fragment, String tag, String ebillId) {
        super(tag);
        this.fragment = fragment;
        this.ebillId = ebillId;
    }

    @Override
    public void onResult(PaymentConfirmationResponse response, Error error) {
        // Progress closes before the error check, as in ChangePaymentTask.
        this.fragment.hideProgress();
        if (error != null) {
            this.fragment.handleResponseError(error, response);
        } else {
            this.fragment.applySubmitResult(response);
        }

    }

    @Override
    public void execute() {
        this.fragment.showSubmittingDialog();
        // The payment is identified by its reference number. ebillId carries the payee's payment id,
        // or empty when there is none.
        BillPayApi.changePayment2(getTag(), this.fragment.payment.getReferenceNumber(), this.fragment.payment.getBankAccount().getAccount(), this.fragment.payment.getAmount(), this.fragment.payment.getDueDate(), this.fragment.payment.getComments(), null, this.ebillId);

    }
}
