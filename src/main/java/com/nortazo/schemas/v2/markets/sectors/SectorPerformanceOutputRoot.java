/*
 * Top-level wrapper pairing a SectorPerformance with a request timestamp and an error string of
 * its own, distinct from the error held inside SectorPerformance. All three fields stay null until
 * set.
 */
package com.nortazo.schemas.v2.markets.sectors;

import java.io.Serializable;
import java.util.Date;

public class SectorPerformanceOutputRoot implements Serializable{
    
    private SectorPerformance sectorPerformance;
    private Date requestTimestamp;
    private String error;

    public String getError() {
        return error;
    }

    public Date getRequestTimestamp() {
        return requestTimestamp;
    }

    public SectorPerformance getSectorPerformance() {
        return sectorPerformance;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Keeps the given Date reference itself, so later changes to it are visible here.
     */
    public void setRequestTimestamp(Date requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }

    public void setSectorPerformance(SectorPerformance sectorPerformance) {
        this.sectorPerformance = sectorPerformance;
    }
    
}
