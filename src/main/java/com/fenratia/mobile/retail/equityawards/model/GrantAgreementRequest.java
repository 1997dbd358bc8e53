/*
 * Request body whose single field Gson writes under the key grantAgreementStatus, as sent by
 * GrantAgreementService when it updates an award's agreement status.
 */
package com.fenratia.mobile.retail.equityawards.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying the grant agreement status.
 */

public class GrantAgreementRequest {

    @SerializedName("grantAgreementStatus")
    String grantAgreementStatus;

    public GrantAgreementRequest(String grantAgreementStatus) {
        this.grantAgreementStatus = grantAgreementStatus;
    }

    public String getGrantAgreementStatus() {
        return grantAgreementStatus;
    }
}
