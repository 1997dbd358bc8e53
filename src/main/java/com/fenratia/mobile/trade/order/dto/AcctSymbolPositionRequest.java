package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of GetAcctSymbolPosition: the account, the symbol and, when known, the security's CUSIP.
 */
public class AcctSymbolPositionRequest {

    @SerializedName("BrkrAcctId")
    private String brokerAccountId;

    @SerializedName("Symbol")
    private String symbol;

    @SerializedName("CusipId")
    private String cusipId;

    public AcctSymbolPositionRequest(String brkrAcctId, String symbol, String cusipId) {
        this.brokerAccountId = brkrAcctId;
        this.symbol = symbol;
        this.cusipId = cusipId;
    }
}
