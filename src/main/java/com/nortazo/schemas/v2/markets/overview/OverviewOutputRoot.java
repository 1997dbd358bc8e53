/*
 * Holds the top-level result of a markets overview: the advancers/decliners, most-actives, quotes
 * and sector-performance sections, plus an error string and the request time. Each section is an
 * independent reference that stays null until its setter runs, so readers must check each section
 * on its own. No setter validates or links its field to any other.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;
import java.util.Date;

public class OverviewOutputRoot implements Serializable {
    /**
     * Like the other section fields, this is only set by its setter and is never created by the
     * root.
     */
    private AdvancersDecliners advancersDecliners;
    private String error;
    private MostActives mostActives;
    /**
     * Quotes is a type referenced here without shown code, so this bean only stores and returns
     * the reference.
     */
    private Quotes quotes;
    /**
     * The Date is stored as passed, so later changes to the caller's object show through this
     * getter.
     */
    private Date requestTimestamp;
    private SectorPerformance sectorPerformance;

    public AdvancersDecliners getAdvancersDecliners() {
        return advancersDecliners;
    }

    public String getError() {
        return error;
    }

    public MostActives getMostActives() {
        return mostActives;
    }

    public Quotes getQuotes() {
        return quotes;
    }

    public Date getRequestTimestamp() {
        return requestTimestamp;
    }

    public SectorPerformance getSectorPerformance() {
        return sectorPerformance;
    }

    public void setAdvancersDecliners(AdvancersDecliners inAdvancersDecliners) {
        this.advancersDecliners = inAdvancersDecliners;
    }

    public void setError(String inError) {
        this.error = inError;
    }

    public void setMostActives(MostActives inMostActives) {
        this.mostActives = inMostActives;
    }

    public void setQuotes(Quotes inQuotes) {
        this.quotes = inQuotes;
    }

    public void setRequestTimestamp(Date inRequestTimestamp) {
        this.requestTimestamp = inRequestTimestamp;
    }

    public void setSectorPerformance(SectorPerformance inSectorPerformance) {
        this.sectorPerformance = inSectorPerformance;
    }
}
