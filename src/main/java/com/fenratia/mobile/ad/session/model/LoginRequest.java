/*
 * JSON body for the login call. It holds the username, password, remember-username settings and an
 * SSO token.
 */
package com.fenratia.mobile.ad.session.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("Username")
    private String username;
    @SerializedName("Password")
    private String password;
    @SerializedName("RememberUsernameRequest")
    private RememberUsernameRequest rememberUsernameRequest;
    /**
     * Has no getter but is still serialized, because Gson writes fields directly.
     */
    @SerializedName("SsoToken")
    private String ssoToken;

    /**
     * Stores the arguments as given. Null values are left out of the JSON, since Gson skips nulls
     * by default.
     */
    public LoginRequest(String username, String password, RememberUsernameRequest rememberUsernameRequest, String ssoToken) {
        this.username = username;
        this.password = password;
        this.rememberUsernameRequest = rememberUsernameRequest;
        this.ssoToken = ssoToken;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public RememberUsernameRequest getRememberUsernameRequest() {
        return rememberUsernameRequest;
    }
}
