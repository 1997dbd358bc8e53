/*
 * Base response body holding a status object and an error, read by Gson from the keys "status" and
 * "Error". Key matching is case-sensitive, so this differing capitalization must match the payload
 * exactly.
 */
package com.fenratia.mobile.domainmodel.common;

import com.google.gson.annotations.SerializedName;

public class ServiceResponse {

    @SerializedName("status")
    private Status status;
    @SerializedName("Error")
    private Error error;

    public ServiceResponse() {
    }

    public ServiceResponse(Error error) {
        this.error = error;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
