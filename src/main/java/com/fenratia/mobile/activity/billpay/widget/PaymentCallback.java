package com.fenratia.mobile.activity.billpay.widget;

import com.fenratia.mobile.retail.billpay2.BillerInfoResponse;

/**
 * Callback interface for biller information results.
 */
public interface PaymentCallback {

    /**
     * Receives the biller information response.
     *
     * @param response the response
     */
    public void onResult(BillerInfoResponse response);

    /**
     * Shares onRefresh and onDismiss with PaymentActionListener; only the result method differs.
     */
    public void onRefresh();

    public void onDismiss();

}
