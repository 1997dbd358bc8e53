/*
 * Result of changing an option order: orderId and cancelOrderId, action and type, estimated total,
 * commission and exchange fee, quantities and prices as strings, two flags, messages and update
 * time. Getters return fields as stored, with no copies. action, totalAmt, quantity,
 * reinvestDividend and showImplConsent have no getter, so they cannot be read through this class.
 */
package schwab.mobile.trade.Optiontradeservice;

public class ChangeOptionOrderReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private String symbol;

    private String orderId;

    private String cancelOrderId;

    private OrderAction action;

    private java.math.BigDecimal estimatedTotAmt;

    private java.math.BigDecimal estimatedComm;

    private java.math.BigDecimal estimatedExchFee;

    private java.math.BigDecimal totalAmt;

    private OrderType type;

    private String quantity;

    private String contractQuantity;

    private String limitPrice;

    private String stopPrice;

    private String minQuantity;

    private Boolean reinvestDividend;

    private Boolean showImplConsent;

    private Message[] messages;

    private java.util.Calendar updateTs;

    public ChangeOptionOrderReply() {
    }

    public String getSymbol() {
        return symbol;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCancelOrderId() {
        return cancelOrderId;
    }

    /**
     * Estimates are BigDecimal, while limitPrice, stopPrice and the quantities are strings, so any
     * arithmetic needs parsing first.
     */
    public java.math.BigDecimal getEstimatedTotAmt() {
        return estimatedTotAmt;
    }

    public java.math.BigDecimal getEstimatedComm() {
        return estimatedComm;
    }

    public java.math.BigDecimal getEstimatedExchFee() {
        return estimatedExchFee;
    }

    public OrderType getType() {
        return type;
    }

    public String getContractQuantity() {
        return contractQuantity;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public String getStopPrice() {
        return stopPrice;
    }

    public String getMinQuantity() {
        return minQuantity;
    }

    public Message[] getMessages() {
        return messages;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }
}
