/*
 * Wraps PendingActions under the pendingActions key in a ServiceResponse; there is no setter and
 * no constructor argument, so the field gets its value when Gson fills it from JSON.
 */
package com.fenratia.mobile.retail.equityawards.model.reply;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.retail.equityawards.model.pendingactions.PendingActions;

public class PendingActionsReply extends ServiceResponse {

    @SerializedName("pendingActions")
    private PendingActions pendingActions;

    public PendingActionsReply() {
    }

    public PendingActions getPendingActions() {
        return pendingActions;
    }
}
