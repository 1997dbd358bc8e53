/*
 * Top-level parsed market overview reply, bundling index quotes, sector performance,
 * advancers/decliners and most actives with the request time. Getters hand back the parsed objects
 * themselves, so changes made through them, such as AdvancersDecliners.initExchanges or
 * MostActivesList.initGroups, alter this response; any part missing from the reply comes back
 * null.
 */
package com.fenratia.mobile.market.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;
import com.fenratia.mobile.quote.model.BaseQuote;

import java.util.Date;

public class MarketOverviewResponse extends ErrorResponse {
    @SerializedName("SectorPerformance")
    private SectorPerformance sectorPerformance;
    @SerializedName("RequestTimestamp")
    private Date requestTimestamp;
    @SerializedName("Quotes")
    private BaseQuote[] quotes;
    @SerializedName("AdvancersDecliners")
    private AdvancersDecliners advancersDecliners ;
    @SerializedName("MostActives")
    private MostActivesList mostActives;
    
    public AdvancersDecliners getAdvancersDecliners() {
        return advancersDecliners;
    }

    public MostActivesList getMostActives() {
        return mostActives;
    }

    public BaseQuote[] getQuotes() {
        return quotes;
    }

    public Date getRequestTimestamp() {
        return requestTimestamp;
    }

    public SectorPerformance getSectorPerformance() {
        return sectorPerformance;
    }
}
