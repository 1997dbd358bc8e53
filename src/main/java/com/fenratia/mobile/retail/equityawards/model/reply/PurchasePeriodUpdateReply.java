/*
 * Wraps an ESPP purchase period read from the updatedValue key in a ServiceResponse; unlike
 * PurchasePeriodValueReply, which maps the same key, it can also be built directly through its
 * constructor.
 */
package com.fenratia.mobile.retail.equityawards.model.reply;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

public class PurchasePeriodUpdateReply extends ServiceResponse {

    @SerializedName("updatedValue")
    private EsppPurchasePeriod updatedValue;

    public PurchasePeriodUpdateReply(final EsppPurchasePeriod updatedValue) {
        this.updatedValue = updatedValue;
    }

    public EsppPurchasePeriod getUpdatedValue() {
        return updatedValue;
    }
}
