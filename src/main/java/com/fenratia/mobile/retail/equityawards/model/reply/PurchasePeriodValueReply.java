/*
 * Carries the ESPP purchase period under the updatedValue key inside a ServiceResponse; it has
 * only a no-argument constructor, so the field gets its value from Gson.
 */
package com.fenratia.mobile.retail.equityawards.model.reply;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

public class PurchasePeriodValueReply extends ServiceResponse {

    @SerializedName("updatedValue")
    private EsppPurchasePeriod updatedValue;

    public PurchasePeriodValueReply() {
    }

    public EsppPurchasePeriod getUpdatedValue() {
        return updatedValue;
    }
}
