package com.nortazo.schemas.v2.mutualfunds.facts;

/**
 * Trading rules for one fund, each a String stored as given. The cut-off time has no format or
 * time zone enforced in this class, so readers must not assume one. Like the other sections, it
 * declares no serialVersionUID, so field changes alter the serialized form.
 */
public class TradingDetailsOutput implements java.io.Serializable {
    private java.lang.String error;

    private java.lang.String frequentTraderPolicy;

    private java.lang.String orderCutOffTime;

    private java.lang.String schwabTransactionFee;

    /**
     * Both fee fields are free text. Nothing here records whether a value is a percentage or an
     * amount.
     */
    private java.lang.String shortTermRedemptionFee;

    /**
     * The status fields and error are set independently of the trading fields and may all be null.
     */
    private java.lang.String statusCodeTemp;

    private java.lang.String statusMessageTemp;

    public java.lang.String getError() {
        return error;
    }

    public java.lang.String getFrequentTraderPolicy() {
        return frequentTraderPolicy;
    }

    public java.lang.String getOrderCutOffTime() {
        return orderCutOffTime;
    }

    public java.lang.String getSchwabTransactionFee() {
        return schwabTransactionFee;
    }

    public java.lang.String getShortTermRedemptionFee() {
        return shortTermRedemptionFee;
    }

    public java.lang.String getStatusCodeTemp() {
        return statusCodeTemp;
    }

    public java.lang.String getStatusMessageTemp() {
        return statusMessageTemp;
    }

    /**
     * Sets the error value for this TradingDetailsOutput.
     * 
     * @param error
     */
    public void setError(java.lang.String error) {
        this.error = error;
    }

    /**
     * Sets the frequentTraderPolicy value for this TradingDetailsOutput.
     * 
     * @param frequentTraderPolicy
     */
    public void setFrequentTraderPolicy(java.lang.String frequentTraderPolicy) {
        this.frequentTraderPolicy = frequentTraderPolicy;
    }

    /**
     * Sets the orderCutOffTime value for this TradingDetailsOutput.
     * 
     * @param orderCutOffTime
     */
    public void setOrderCutOffTime(java.lang.String orderCutOffTime) {
        this.orderCutOffTime = orderCutOffTime;
    }

    /**
     * Sets the schwabTransactionFee value for this TradingDetailsOutput.
     * 
     * @param schwabTransactionFee
     */
    public void setSchwabTransactionFee(java.lang.String schwabTransactionFee) {
        this.schwabTransactionFee = schwabTransactionFee;
    }

    /**
     * Sets the shortTermRedemptionFee value for this TradingDetailsOutput.
     * 
     * @param shortTermRedemptionFee
     */
    public void setShortTermRedemptionFee(java.lang.String shortTermRedemptionFee) {
        this.shortTermRedemptionFee = shortTermRedemptionFee;
    }

    /**
     * Sets the statusCodeTemp value for this TradingDetailsOutput.
     * 
     * @param statusCodeTemp
     */
    public void setStatusCodeTemp(java.lang.String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }

    /**
     * Sets the statusMessageTemp value for this TradingDetailsOutput.
     * 
     * @param statusMessageTemp
     */
    public void setStatusMessageTemp(java.lang.String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }
}
