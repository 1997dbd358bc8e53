/*
 * Parsed market-movers reply: the groups sit one level down, inside the MarketMovers object's
 * MarketMoversOutputList.
 */
package com.fenratia.mobile.market.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;

import java.util.Date;

public class MarketMoversResponse extends ErrorResponse {
    class MarketMoversBody {
        @SerializedName("MarketMoversOutputList")
        private MarketMoversGroup[] marketMoversOutputList;
    }

    @SerializedName("MarketMovers")
    private MarketMoversBody body;

    @SerializedName("RequestTimestamp")
    private Date requestTimestamp;

    /**
     * Requires the reply to contain a MarketMovers object, since body is dereferenced directly;
     * the list inside it may still be null.
     */
    public MarketMoversGroup[] getMovers() {
        return body.marketMoversOutputList;
    }

    public Date getRequestTimestamp() {
        return requestTimestamp;
    }
}
