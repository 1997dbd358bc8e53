package com.fenratia.mobile.retail.home.model;

import com.google.gson.annotations.SerializedName;

/**
 * Disclosure entry of a home menu item. Parsing matches only the SerializedName keys, so a Java
 * field may be renamed but its key string must stay.
 */
public class DisclosureSetting {

    /**
     * Held as the raw JSON string, not a boolean. Callers decide how to read it.
     */
    @SerializedName("CanTurnOff")
    private String canTurnOff;
    @SerializedName("DisclosureId")
    private String disclosureId;
    @SerializedName("Location")
    private String location;

    /**
     * Constructor.
     *
     * @param canTurnOff    - can turn off
     * @param disclosureId  - disclosure id
     * @param location      - location
     */
    public DisclosureSetting(String canTurnOff, String disclosureId, String location) {
        this.canTurnOff = canTurnOff;
        this.disclosureId = disclosureId;
        this.location = location;
    }

    /**
     * Get can turn off.
     *
     * @return - can turn off
     */
    public String getCanTurnOff() {
        return canTurnOff;
    }

    /**
     * Get disclosure id.
     *
     * @return - disclosure id
     */
    public String getDisclosureId() {
        return disclosureId;
    }

    /**
     * Get location.
     *
     * @return - location
     */
    public String getLocation() {
        return location;
    }

}
