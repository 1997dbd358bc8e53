/*
 * Wraps the Awards object found under the awardDetails JSON key inside a ServiceResponse, giving
 * the service reply one typed field with a constructor and a getter.
 */
package com.fenratia.mobile.retail.equityawards.model.reply;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.retail.equityawards.model.Awards;

public class AwardDetailsReply extends ServiceResponse {

    @SerializedName("awardDetails")
    private Awards awardDetails;

    public AwardDetailsReply(final Awards awardDetails) {
        this.awardDetails = awardDetails;
    }

    public Awards getAwardDetails() {
        return awardDetails;
    }
}
