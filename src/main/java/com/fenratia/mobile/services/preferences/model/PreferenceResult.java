package com.fenratia.mobile.services.preferences.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Container for a preference list response.
 *
 */
public class PreferenceResult {
	@SerializedName("Status")
    private boolean status;
	@SerializedName("ServerItem")
    private String serverItem;
	@SerializedName("Preferences")
    private List<Preference2> preferences;

 public boolean getStatus() {
		return status;
	}

    /**
     * response must not be null. Status and server item are copied; the preference list is shared
     * with the response, so edits through either are seen by both.
     */
    public PreferenceResult(PreferenceListResponse response) {
        status = response.getStatus2();
        serverItem = response.getServerItem();
        preferences = response.getPreferences();
    }

  
    public String getServerItem() {
        return serverItem;
    }

    public List<Preference2> getPreferences() {
        return preferences;
    }


    //#region Static Helper Functions

    /**
     *
     * @param response the response
     * @return a new {@code PreferenceResult} object.
     */
    public static PreferenceResult fromResponse(final PreferenceListResponse response) {
        return new PreferenceResult(response);
    }

    /**
     *
     * @param result the object to convert
     * @return a new {@code PreferenceSetRequest} object from the PreferenceResult
     */
    public static PreferenceSetRequest toRequest(final PreferenceResult result) {
        return new PreferenceSetRequest(result.getStatus(), result.getServerItem(), result.getPreferences());
    }
    //#endregion
}
