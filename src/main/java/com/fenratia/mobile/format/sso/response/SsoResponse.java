package com.fenratia.mobile.format.sso.response;

import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /api/sso: the address to open for the account and the payload handed to the target
 * app. A refused request carries its Error instead.
 */
public class SsoResponse extends ServiceResponse {

    @SerializedName("Url")
    private String url;

    @SerializedName("Payload")
    private String payload;

    public String getUrl() {
        return url;
    }

    public String getPayload() {
        return payload;
    }
}
