package com.fenratia.mobile.ad.session.model;

import com.google.gson.annotations.SerializedName;

/**
 * The remembered user name the login reply hands back, with its token.
 */
public class RememberUsernameReply {

    @SerializedName("Username")
    private String username;

    @SerializedName("Token")
    private String token;
}
