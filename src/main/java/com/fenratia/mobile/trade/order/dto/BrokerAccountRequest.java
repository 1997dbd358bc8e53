package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;

/**
 *         The <code>BrokerAccountRequest</code> contains the data required for
 *         making a REST request to the GetAvailToTradeBal service.
 * 
 */
public class BrokerAccountRequest {

    /**
     * Serializes to a single key, BrkrAcctId. There is no setter, so the ID is fixed at
     * construction.
     */
    public BrokerAccountRequest(String brkrAcctId) {
        this.brokerAccountId = brkrAcctId;
    }

    @SerializedName("BrkrAcctId")
    private String brokerAccountId;

    /**
     * getBrokerAccountId will send a notification indicating the broker account
     * number.
     * 
     * @return the broker account id
     */
    public String getBrokerAccountId() {
        return brokerAccountId;
    }

}
