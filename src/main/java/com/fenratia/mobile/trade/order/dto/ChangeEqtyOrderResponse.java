/*
 * Carries the change-order reply. Every field it shares with an order preview is handed to
 * PreviewOrderResponse, and only the cancel order id is added here, which Gson fills from the
 * CancelOrderId key.
 */
package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.trade.order.CostBasisLotInput;
import com.fenratia.mobile.trade.order.PriceType;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * The <code>ChangeEqtyOrderResponse</code> is the client representation of the
 * response data from the ChangeEqtyOrder service.
 * 
 */
public class ChangeEqtyOrderResponse extends PreviewOrderResponse {

    public ChangeEqtyOrderResponse(Error error, String symbol, String orderId,
            BigDecimal estimatedTotalAmt, BigDecimal estimatedComm,
            BigDecimal estimatedExchFees, Boolean reinvestDividend,
            PriceType priceType, CostBasisLotInput[] messages,
            Boolean showImplicitConsent, String orderType, String limitPrice,
            String stopPrice, String minQuantity, Calendar updateTs,
            boolean allOrNone, boolean doNotReduce, TimeInForce timing,
            CostBasisMethod2 cbMethod, Long itemIssueId,
            String updatedOrderQty, String orderQty, String cancelOrderId) {
        // Arguments go in the superclass constructor's positional order; limitPrice, stopPrice and
        // minQuantity are all Strings, so swapping them would still compile.
        super(error, symbol, orderId, estimatedTotalAmt, estimatedComm,
                estimatedExchFees, reinvestDividend, priceType, messages,
                showImplicitConsent, orderType, limitPrice, stopPrice,
                minQuantity, updateTs, allOrNone, doNotReduce, timing,
                cbMethod, itemIssueId, updatedOrderQty, orderQty);
        this.cancelOrderId = cancelOrderId;
    }

    /**
     * Uses the same JSON key as CancelOrderResponse and ConfirmEqtyOrderChangeRequest, and the
     * value is a String like their cancel order id fields.
     */
    @SerializedName("CancelOrderId")
    private String cancelOrderId;

    /**
     * getCancelOrderId is a notification indicating the Order Cancellation ID.
     */
    public String getCancelOrderId() {
        return cancelOrderId;
    }
}
