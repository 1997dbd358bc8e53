/*
 * Sector list with its as-of date and status fields; initSectors fills it with blank entries in
 * place of a parsed list.
 */
package com.fenratia.mobile.market.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SectorPerformance {
    @SerializedName("Sectors")
	private SectorEntry[] sectors;

    /**
     * Parsed into a Date by the TimestampDeserializer that the chart and market Gson setups
     * register.
     */
    @SerializedName("AsOfDateRaw")
    private Date asOfDate;
    @SerializedName("StatusCodeTemp")
    private String statusCode;
    @SerializedName("StatusMessageTemp")
    private String statusMessage;
    @SerializedName("Error")
    private String error;

    public Date getAsOfDate() {
        return asOfDate;
    }

    public String getError() {
        return error;
    }
    public SectorEntry[] getSectors() {
        return sectors;
    }
    public String getStatusCode() {
        return statusCode;
    }
    public String getStatusMessage() {
        return statusMessage;
    }

	/**
	 * The parameter is a count that shadows the field; it replaces any parsed array with that many
	 * empty SectorEntry objects. Zero gives an empty array, and a negative count throws
	 * NegativeArraySizeException.
	 */
	public void initSectors(int sectors) {
		this.sectors = new SectorEntry[sectors];
		for (int x = 0; x < sectors; ++x) {
			this.sectors[x] = new SectorEntry();
		}
		
	}
}
