package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The <code>ConfirmEqtyOrderRequest</code> contains the data required for making a REST
 * request to the ConfirmEqtyOrder service.
 *
 */
public class ConfirmEqtyOrderRequest {

    /**
     * Unlike the change confirmation, this request carries IsETFOrder and Symbol and has no
     * CancelOrderId. Every value is fixed here, since there are no setters.
     */
    public ConfirmEqtyOrderRequest(String brkrAcctId, String orderId,
            DeliveryMethod deliveryMethod, Boolean isEtfOrder, String symbol,
            CostBasisMethod cbMethod, Long itemIssueId, String origOrderQy,
            String updatedOrderQy) {
        this.brokerAccountId = brkrAcctId;
        this.orderId = orderId;
        this.deliveryMethod = deliveryMethod;
        // A boxed Boolean, so null is a third state distinct from false, and unboxing a null
        // throws NullPointerException.
        this.isEtfOrder = isEtfOrder;
        this.symbol = symbol;
        this.cbMethod = cbMethod;
        this.itemIssueId = itemIssueId;
        this.origOrderQy = origOrderQy;
        this.updatedOrderQy = updatedOrderQy;
    }

    @SerializedName("BrkrAcctId")
    private String brokerAccountId;

    @SerializedName("OrderId")
    private String orderId;

    /**
     * DeliveryMethod is written through its registered adapter. cbMethod has none and is
     * serialized field by field under Identifier, Name and Lots.
     */
    @SerializedName("DeliveryMethod")
    private DeliveryMethod deliveryMethod;

    @SerializedName("IsETFOrder")
    private Boolean isEtfOrder;

    @SerializedName("Symbol")
    private String symbol;

    @SerializedName("CBMethod")
    private CostBasisMethod cbMethod;

    /**
     * A boxed Long, so the request can carry no item issue ID at all.
     */
    @SerializedName("ItemIssueId")
    private Long itemIssueId;

    /**
     * The key is spelled "OrigOrderQy", matching the change confirmation. The wire name comes from
     * the annotation.
     */
    @SerializedName("OrigOrderQy")
    private String origOrderQy;

    @SerializedName("UpdatedOrderQy")
    private String updatedOrderQy;

    /**
     * getBrokerAccountId is a notification indicating the broker account number
     * for which the order is placed.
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
     * getDeliveryMethod is a notification indicating the requested delivery
     * method.
     */
    public DeliveryMethod getDeliveryMethod() {
        return deliveryMethod;
    }

    /**
     * getIsEtfOrder is a notification indicating whether it is an ETF order.
     */
    public Boolean getIsEtfOrder() {
        return isEtfOrder;
    }

    /**
     * getSymbol is a notification indicating the Symbol of the order.
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * getCbMethod is a notification indicating the user's requested Cost Basis
     * Method.
     */
    public CostBasisMethod getCbMethod() {
        return cbMethod;
    }

    /**
     * getItemIssueId is a notification indicating the user's requested
     * Association Item Issue Identifier.
     */
    public Long getItemIssueId() {
        return itemIssueId;
    }

    /**
     * getOrigOrderQy is a notification indicating the original quantity of the
     * order being modified.
     */
    public String getOrigOrderQy() {
        return origOrderQy;
    }

    /**
     * getUpdatedOrderQy is a notification indicating the updated quantity of
     * the order.
     */
    public String getUpdatedOrderQy() {
        return updatedOrderQy;
    }
}
