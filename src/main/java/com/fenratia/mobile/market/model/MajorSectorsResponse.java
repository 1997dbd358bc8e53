/*
 * Parsed major-sectors reply whose sector list lives inside a nested SectorPerformance object.
 */
package com.fenratia.mobile.market.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;

import java.util.Date;

public class MajorSectorsResponse extends ErrorResponse {
    @SerializedName("SectorPerformance")
    private SectorPerformance sectorPerformance;

    @SerializedName("RequestTimestamp")
    private Date requestTimestamp;

	public Date getRequestTimestamp() {
		return requestTimestamp;
	}
	/**
	 * Returns null, not an empty array, when the reply had no SectorPerformance object; otherwise
	 * whatever that object holds, which may itself be null.
	 */
	public SectorEntry[] getSectors() {
	    return sectorPerformance != null ? sectorPerformance.getSectors() : null;
	}
}
