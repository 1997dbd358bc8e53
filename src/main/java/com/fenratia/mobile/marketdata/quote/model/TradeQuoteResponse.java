/*
 * Reply to a trade-quote request: the per-symbol quotes, the account's current positions and an
 * update time, alongside the error that ServiceResponse carries.
 */
package com.fenratia.mobile.marketdata.quote.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class TradeQuoteResponse  extends ServiceResponse {

    @SerializedName("Quotes")
    private Quote2[] quotes;

    @SerializedName("CurrentPositions")
    private Position[] currentPositions;


    /**
     * Declared as a Calendar, so when the reply is parsed with TradeQuoteGsonConfig's settings the
     * registered CalendarAdapter reads this field.
     */
    @SerializedName("UpdateTs")
    private Calendar updateTimestamp;

    protected TradeQuoteResponse(Error error, Calendar updateTimestamp, Quote2[] quotes, Position[] currentPositions) {
        super.setError(error);
        this.updateTimestamp = updateTimestamp;
        this.quotes = quotes;
        this.currentPositions = currentPositions;
    }

    public Calendar getUpdateTimestamp() {
        return updateTimestamp;
    }

    public Quote2[] getQuotes() {
        return quotes;
    }

    public Position[] getCurrentPositions() {
        return currentPositions;
    }

}
