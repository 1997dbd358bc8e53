package com.fenratia.mobile.ad.session.model;

import com.google.gson.annotations.SerializedName;

/**
 * Tells the login that the user id or password must be changed before going on.
 */
public class MustUpdateCredentials {

    @SerializedName("UserId")
    private boolean userId;

    @SerializedName("Password")
    private boolean password;
}
