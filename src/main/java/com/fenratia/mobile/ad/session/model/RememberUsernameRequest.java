package com.fenratia.mobile.ad.session.model;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the login should remember the user name ("Enabled"/"Disabled"), with the device pin.
 */
public class RememberUsernameRequest {

    @SerializedName("RememberUsername")
    private String rememberUsername;

    @SerializedName("Pin")
    private String pin;

    public RememberUsernameRequest(String rememberUsername, String pin) {
        this.rememberUsername = rememberUsername;
        this.pin = pin;
    }
}
