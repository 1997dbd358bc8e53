/*
 * Body posted to /api/prefer/set. It uses the same three JSON keys as the list response, so a
 * loaded result can be sent back after edits. PreferenceResult.toRequest builds it from a result's
 * values.
 */
package com.fenratia.mobile.services.preferences.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request object that holds the request for a setPreferences request.
 *
 */
public class PreferenceSetRequest {
	@SerializedName("Status")
    private boolean status;
	@SerializedName("ServerItem")
    private String serverItem;
	@SerializedName("Preferences")
    private List<Preference2> preferences;

    /**
     * Keeps the caller's list, so the Preference2 objects sent are the same ones that were edited
     * in place.
     */
    public PreferenceSetRequest(boolean status, String serverItem, List<Preference2> preferences) {
        this.status = status;
        this.serverItem = serverItem;
        this.preferences = preferences;
    }

    public boolean getStatus() {
        return status;
    }

    public String getServerItem() {
        return serverItem;
    }

    public List<Preference2> getPreferences() {
        return preferences;
    }
}
