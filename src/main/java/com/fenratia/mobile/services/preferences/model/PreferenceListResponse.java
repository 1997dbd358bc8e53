/*
 * Service response for the preference list that maps Status, ServerItem and Preferences from JSON.
 * PreferenceResult copies these three values out through the getters.
 */
package com.fenratia.mobile.services.preferences.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.List;

/**
 * Response object from a {@code getPreferences} call.
 *
 */
public class PreferenceListResponse extends ServiceResponse {
	@SerializedName("Status")
    private boolean status;
	@SerializedName("ServerItem")
    private String serverItem;
	@SerializedName("Preferences")
    private List<Preference2> preferences;

    /**
     * Stores the given list reference as is, without copying it.
     */
    public PreferenceListResponse(boolean status, String serverItem, List<Preference2> userPreferences) {
        this.status = status;
        this.serverItem = serverItem;
        this.preferences = userPreferences;
    }

    /**
     * PreferenceResult reads the status under this name, so renaming it requires changing that
     * caller too.
     */
    public boolean getStatus2() {
        return status;
    }

    public String getServerItem() {
        return serverItem;
    }

    public List<Preference2> getPreferences() {
        return preferences;
    }
}
