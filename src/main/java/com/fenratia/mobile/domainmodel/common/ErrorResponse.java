/*
 * Reads a bare string under the JSON key "Error" and, through toError, turns it into an Error
 * whose code is always -1.
 */
package com.fenratia.mobile.domainmodel.common;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    private static final int DEFAULT_ERROR_CODE = -1;

    @SerializedName("Error")
    private String errorMessage;

    public Error toError() {
        return new Error(DEFAULT_ERROR_CODE, errorMessage);
    }
}
