/*
 * Reads a margin requirement string under "MarginRequirement"; because it extends ErrorResponse,
 * the same body may also carry an "Error" string that toError wraps.
 */
package com.fenratia.mobile.domainmodel.margin;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;

public class MarginRequirement extends ErrorResponse{

    @SerializedName("MarginRequirement")
    private String requirement;

    public String getRequirement() {
        return requirement;
    }
}
