package com.fenratia.mobile.activity.billpay.widget;

import com.fenratia.mobile.retail.billpay2.BillerEligibility;

/**
 * Callback interface for biller eligibility selection.
 */
public interface PaymentActionListener {

    /**
     * Receives the selected item.
     *
     * @param item the selected item
     */
    public void onSelect(BillerEligibility item);

    /**
     * Shares onRefresh and onDismiss with PaymentCallback; only the result method differs.
     */
    public void onRefresh();

    public void onDismiss();

}
