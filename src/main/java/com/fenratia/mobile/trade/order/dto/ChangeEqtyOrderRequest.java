package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.trade.order.PriceType;

/**
 * The <code>ChangeEqtyOrderRequest</code> contains the data required for making
 * a REST request to the ChangeEqtyOrder service.
 * 
 */
public class ChangeEqtyOrderRequest extends
        OrderRequest {

    /**
     * The first seventeen arguments go to OrderRequest by position. Only origOrderId and
     * origLeavesQuantity belong to this class, and a mix-up among neighbouring Strings compiles
     * silently.
     */
    public ChangeEqtyOrderRequest(String brkrAcctId,
            String symbol, OrderSide action, PriceType orderType,
            String orderQty, Boolean dividendReinvResp, TimeInForce timing,
            String limitPrice, String stopPrice, String minQuantity,
            boolean allOrNone, boolean doNotReduce,
            CostBasisMethod cbMethod, Long itemIssueId,
            String updatedOrderQty, String origOrderQty,
            Boolean partiallySettledInd, String origOrderId,
            String origLeavesQuantity) {
        super(brkrAcctId, symbol, action, orderType, orderQty, dividendReinvResp,
                timing, limitPrice, stopPrice, minQuantity, allOrNone,
                doNotReduce, cbMethod, itemIssueId, updatedOrderQty, origOrderQty,
                partiallySettledInd);
        this.origOrderId = origOrderId;
        this.origLeavesQuantity = origLeavesQuantity;
    }

    @SerializedName("OrigOrderId")
    private String origOrderId;

    /**
     * Sent as a JSON string, not a number, like the other quantity fields in these requests.
     */
    @SerializedName("OrigLeavesQuantity")
    private String origLeavesQuantity;

    /**
     * getOrigOrderId will send a notification indicating the Order ID of the
     * order which is going to be modified.
     */
    public String getOrigOrderId() {
        return origOrderId;
    }

    /**
     * getOrigLeavesQuantity will send a notification indicating the original
     * leaves quantity of the order being modified.
     */
    public String getOrigLeavesQuantity() {
        return origLeavesQuantity;
    }

}
