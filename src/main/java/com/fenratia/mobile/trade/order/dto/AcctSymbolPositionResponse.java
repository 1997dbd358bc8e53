package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;

/**
 * The <code>AcctSymbolPositionResponse</code> is the client representation of the
 * response data from the GetAcctSymbolPosition service.
 * 
 */
public class AcctSymbolPositionResponse extends ServiceResponse {

    /**
     * Gson does not run this constructor, so fields missing from the JSON stay null.
     */
    public AcctSymbolPositionResponse(Error error, BigDecimal quantity,
            Boolean divReinvestInd, BigDecimal marginRequirement,
            BigDecimal marketValue, Integer openOrders, Boolean canShowCbmInd) {
        super(error);
        this.quantity = quantity;
        this.divReinvestInd = divReinvestInd;
        this.marginRequirement = marginRequirement;
        this.marketValue = marketValue;
        this.openOrders = openOrders;
        this.canShowCbmInd = canShowCbmInd;
    }

    /**
     * BigDecimal keeps exact decimal amounts, so a quantity of 0.1 stays 0.1 instead of a binary
     * approximation.
     */
    @SerializedName("Quantity")
    private BigDecimal quantity;

    @SerializedName("DivReinvestInd")
    private Boolean divReinvestInd;

    @SerializedName("MarginRequirement")
    private BigDecimal marginRequirement;

    @SerializedName("MarketValue")
    private BigDecimal marketValue;

    /**
     * A boxed Integer. Assigning a null count to an int throws NullPointerException, so check it
     * before unboxing.
     */
    @SerializedName("OpenOrders")
    private Integer openOrders;

    /**
     * The key is "CanShowCBMInd" with CBM in upper case, the same key AvailToTradeBalResponse
     * uses. Null means the flag was absent, which differs from false.
     */
    @SerializedName("CanShowCBMInd")
    private Boolean canShowCbmInd;

    /**
     * getQuantity is a notification indicating the Current Position of the
     * symbol
     */
    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * getDivReinvestInd is a notification as to whether or not dividends are
     * to be reinvested
     */
    public Boolean getDivReinvestInd() {
        return divReinvestInd;
    }

    /**
     * getMarginRequirement is a notification indicating the margin requirement
     */
    public BigDecimal getMarginRequirement() {
        return marginRequirement;
    }

    /**
     * getMarketValue is a notification indicating the market value of the
     * position.
     */
    public BigDecimal getMarketValue() {
        return marketValue;
    }

    /**
     * getOpenOrders is a notification indicating the number of Open Orders on a
     * given issue
     */
    public Integer getOpenOrders() {
        return openOrders;
    }

    /**
     * getCanShowCbmInd is a notification indicating whether or not to show the
     * cost basis method field.
     */
    public Boolean getCanShowCbmInd() {
        return canShowCbmInd;
    }

}
