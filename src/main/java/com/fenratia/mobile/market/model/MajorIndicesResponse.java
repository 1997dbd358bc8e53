/*
 * Gson model for the major-indices reply: quotes split into Americas, Asia and Europe arrays plus
 * the request time. Each array getter hands back the parsed array itself, and returns null when
 * the reply omitted that region.
 */
package com.fenratia.mobile.market.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;
import com.fenratia.mobile.quote.model.RegionInfo;

import java.util.Date;

public class MajorIndicesResponse extends ErrorResponse {
    @SerializedName("QuotesAmericas")
    private RegionInfo[] quotesAmericas;
    @SerializedName("QuotesAsia")
    private RegionInfo[] quotesAsia;
    @SerializedName("QuotesEurope")
    private RegionInfo[] quotesEurope;

    @SerializedName("RequestTimestamp")
    private Date requestTimestamp;

    public RegionInfo[] getQuotesAmericas() {
        return this.quotesAmericas;
    }
    public RegionInfo[] getQuotesAsia() {
        return quotesAsia;
    }
    public RegionInfo[] getQuotesEurope() {
        return quotesEurope;
    }
	public Date getRequestTimestamp() {
		return requestTimestamp;
	}
}
