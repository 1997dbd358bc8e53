package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ConfirmEqtyOrderCancel: the account, the cancel id CancelEqtyOrder returned and the order.
 */
public class ConfirmEqtyOrderCancelRequest {

    @SerializedName("BrkrAcctId")
    private String brokerAccountId;

    @SerializedName("CancelOrderId")
    private String cancelOrderId;

    @SerializedName("OrderId")
    private String orderId;

    public ConfirmEqtyOrderCancelRequest(String brkrAcctId, String cancelOrderId, String orderId) {
        this.brokerAccountId = brkrAcctId;
        this.cancelOrderId = cancelOrderId;
        this.orderId = orderId;
    }
}
