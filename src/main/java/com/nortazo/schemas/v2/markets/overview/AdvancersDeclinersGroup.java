/*
 * Holds one named group's counts of advancing, declining and unchanged issues. All four values are
 * plain strings that are stored as given, without parsing or checks.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;

public class AdvancersDeclinersGroup implements Serializable {
    /**
     * The counts are kept as text rather than numbers, so any arithmetic on them needs parsing by
     * the caller, and a null or non-numeric value would fail there.
     */
    private String advancers;
    private String decliners;
    private String name;
    private String unchanged;

    public String getAdvancers() {
        return advancers;
    }

    public String getDecliners() {
        return decliners;
    }

    public String getName() {
        return name;
    }

    public String getUnchanged() {
        return unchanged;
    }

    public void setAdvancers(String inAdvancers) {
        this.advancers = inAdvancers;
    }

    public void setDecliners(String inDecliners) {
        this.decliners = inDecliners;
    }

    public void setName(String inName) {
        this.name = inName;
    }

    public void setUnchanged(String inUnchanged) {
        this.unchanged = inUnchanged;
    }
}
