package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.trade.order.CostBasisLotInput;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * The <code>CancelOrderResponse</code> is the client representation of the
 * response data from the CancelEqtyOrder service.
 * 
 */
public class CancelOrderResponse extends ServiceResponse {

    /**
     * Gson does not run this constructor when reading a response, because the class has no
     * no-argument one. Fields without a JSON key stay null.
     */
    public CancelOrderResponse(Error error,
            String cancelOrderId, BigDecimal orderQuantity,
            BigDecimal cancelQuantity, BigDecimal executedQuantity,
            BigDecimal leavesQuantity, CostBasisLotInput[] messages,
            Calendar updateTs) {
        super(error);
        this.cancelOrderId = cancelOrderId;
        this.orderQuantity = orderQuantity;
        this.cancelQuantity = cancelQuantity;
        this.executedQuantity = executedQuantity;
        this.leavesQuantity = leavesQuantity;
        this.messages = messages;
        this.updateTs = updateTs;
    }

    /**
     * The quantities are BigDecimal, so fractional amounts keep exact decimal values. Any of them
     * may be null if the service omits the key.
     */
    @SerializedName("CancelOrderId")
    private String cancelOrderId;

    @SerializedName("OrderQuantity")
    private BigDecimal orderQuantity;

    @SerializedName("CancelQuantity")
    private BigDecimal cancelQuantity;

    @SerializedName("ExecutedQuantity")
    private BigDecimal executedQuantity;

    @SerializedName("LeavesQuantity")
    private BigDecimal leavesQuantity;

    @SerializedName("Messages")
    private CostBasisLotInput[] messages;

    /**
     * Parsed by the CalendarAdapter that GsonConfigurator registers for Calendar.
     */
    @SerializedName("UpdateTs")
    private Calendar updateTs;

    /**
     * getCancelOrderId is a notification indicating the Order Cancellation ID.
     */
    public String getCancelOrderId() {
        return cancelOrderId;
    }

    /**
     * getOrderQuantity is a notification indicating the original order quantity
     * of the order.
     */
    public BigDecimal getOrderQuantity() {
        return orderQuantity;
    }

    /**
     * getCancelQuantity is a notification indicating the cancelled quantity of
     * the order.
     */
    public BigDecimal getCancelQuantity() {
        return cancelQuantity;
    }

    /**
     * getExecutedQuantity is a notification indicating quantity that has been
     * executed.
     */
    public BigDecimal getExecutedQuantity() {
        return executedQuantity;
    }

    /**
     * getLeavesQuantity is a notification indicating quantity that is left
     * unexecuted.
     */
    public BigDecimal getLeavesQuantity() {
        return leavesQuantity;
    }

    /**
     * getMessages is a notification containing a list of messages about the
     * order cancellation.
     */
    public CostBasisLotInput[] getMessages() {
        return messages;
    }

    /**
     * getUpdateTs is a notification indicating the timestamp of the order
     * cancellation
     */
    public Calendar getUpdateTs() {
        return updateTs;
    }
}
