/*
 * Gson model of one user preference, holding an id, display name, description and enabled flag.
 * The enabled flag is the only value that can change after construction.
 */
package com.fenratia.mobile.services.preferences.model;

import com.google.gson.annotations.SerializedName;

/**
 * A single preference.
 *
 */
public class Preference2 {
	@SerializedName("Description")
    private String description;
	@SerializedName("PreferenceId")
    private String preferenceId;
	@SerializedName("DisplayName")
    private String displayName;
	@SerializedName("Enabled")
    private boolean enabled;

    public Preference2(String description, String preferenceId, String displayName, boolean enabled, boolean modified) {
        this.description = description;
        this.preferenceId = preferenceId;
        this.displayName = displayName;
        this.enabled = enabled;
    }

    public String getDescription() {
        return description;
    }

    public String getPreferenceId() {
        return preferenceId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * PreferenceResult and PreferenceSetRequest pass the list along without copying it. An edit
     * made here therefore shows up in the request later built by PreferenceResult.toRequest.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
