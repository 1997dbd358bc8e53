package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of CancelEqtyOrder: the account, the order to cancel and its description.
 */
public class CancelEqtyOrderRequest {

    @SerializedName("BrkrAcctId")
    private String brokerAccountId;

    @SerializedName("OrderId")
    private String orderId;

    @SerializedName("Description")
    private String description;

    public CancelEqtyOrderRequest(String brkrAcctId, String orderId, String description) {
        this.brokerAccountId = brkrAcctId;
        this.orderId = orderId;
        this.description = description;
    }
}
