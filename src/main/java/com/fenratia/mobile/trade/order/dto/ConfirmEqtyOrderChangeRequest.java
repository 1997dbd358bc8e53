package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The <code>ConfirmEqtyOrderChangeRequest</code> contains the data required for making
 * a REST request to the ConfirmEqtyOrderChange service.
 * 
 */
public class ConfirmEqtyOrderChangeRequest {

    /**
     * Built only for sending: there are no setters and no no-argument constructor. origOrderQty
     * and updatedOrderQty are stored in fields named after the JSON keys "OrigOrderQy" and
     * "UpdatedOrderQy".
     */
    public ConfirmEqtyOrderChangeRequest(String brkrAcctId, String orderId,
            String cancelOrderId, DeliveryMethod deliveryMethod,
            CostBasisMethod cbMethod, Long itemIssueId,
              String origOrderQty, String updatedOrderQty) {
        this.brokerAccountId = brkrAcctId;
        this.orderId = orderId;
        this.cancelOrderId = cancelOrderId;
        this.deliveryMethod = deliveryMethod;
        this.cbMethod = cbMethod;
        this.itemIssueId = itemIssueId;
        this.origOrderQy = origOrderQty;
        this.updatedOrderQy = updatedOrderQty;
    }

    @SerializedName("BrkrAcctId")
    private String brokerAccountId;

    @SerializedName("OrderId")
    private String orderId;

    /**
     * Uses the same "CancelOrderId" key that ChangeEqtyOrderResponse reads.
     */
    @SerializedName("CancelOrderId")
    private String cancelOrderId;

    /**
     * Written through the adapter that GsonConfigurator registers for DeliveryMethod.
     * CostBasisMethod has no registered adapter, so it goes out as an object with Identifier, Name
     * and Lots.
     */
    @SerializedName("DeliveryMethod")
    private DeliveryMethod deliveryMethod;

    @SerializedName("CBMethod")
    private CostBasisMethod cbMethod;

    @SerializedName("ItemIssueId")
    private Long itemIssueId;

    /**
     * The service receives the annotation value, spelled "OrigOrderQy", not the field name.
     */
    @SerializedName("OrigOrderQy")
    private String origOrderQy;

    @SerializedName("UpdatedOrderQy")
    private String updatedOrderQy;

    /**
     * getBrokerAccountId is a notification indicating the broker account number for which the order is placed.
     */
    public String getBrokerAccountId() {
        return brokerAccountId;
    }

    /**
     * getOrderId is a notification indicating the Order ID.
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * getCancelOrderId is a notification indicating the Order Cancellation ID.
     */
    public String getCancelOrderId() {
        return cancelOrderId;
    }

    /**
     * getDeliveryMethod is a notification indicating the requested delivery method.
     */
    public DeliveryMethod getDeliveryMethod() {
        return deliveryMethod;
    }

    /**
     * getCbMethod is a notification indicating the user's requested Cost Basis Method.
     */
    public CostBasisMethod getCbMethod() {
        return cbMethod;
    }

    /**
     * getItemIssueId is a notification indicating the user's requested Association Item Issue Identifier.
     */
    public Long getItemIssueId() {
        return itemIssueId;
    }

    /**
     * getOrigOrderQy is a notification indicating the original quantity of the order being modified.
     */
    public String getOrigOrderQy() {
        return origOrderQy;
    }

    /**
     * getUpdatedOrderQy is a notification indicating the updated quantity of the order.
     */
    public String getUpdatedOrderQy() {
        return updatedOrderQy;
    }
}
