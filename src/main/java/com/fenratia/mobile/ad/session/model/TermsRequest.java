/*
 * Body for the record-terms call. Its single flag is serialized under the BkrTerms key.
 */
package com.fenratia.mobile.ad.session.model;

import com.google.gson.annotations.SerializedName;

public class TermsRequest {
    @SerializedName("BkrTerms")
    private boolean bkrTerms;

    public TermsRequest(boolean bkrTerms) {
        this.bkrTerms = bkrTerms;
    }

    public boolean getBkrTerms() {
        return bkrTerms;
    }
}
