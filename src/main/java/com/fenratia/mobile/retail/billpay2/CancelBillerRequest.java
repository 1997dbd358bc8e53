/*
 * Carries a BillerId and a CancelPendingPayments flag for Gson to write as JSON. There are no
 * getters, so the values leave only through serialisation, and the primitive flag is always
 * present in the output.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

public class CancelBillerRequest {
    
    @SerializedName("BillerId")
    private String billerId;
    
    @SerializedName("CancelPendingPayments")
    private boolean cancelPendingPayments;
    
    public CancelBillerRequest(String billerId, boolean cancelPendingPayments) {
        this.billerId = billerId;
        this.cancelPendingPayments = cancelPendingPayments;
    }
}
