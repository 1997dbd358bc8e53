/*
 * Gives a ServiceResponse one typed field, set from the shares JSON key by Gson or directly
 * through the constructor, and read back through getShares.
 */
package com.fenratia.mobile.retail.equityawards.model.reply;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.retail.equityawards.model.Shares;

/**
  A wrapper class for {@link Shares}
 */
public class SharesReply extends ServiceResponse {

    @SerializedName("shares")
    private Shares shares;

    public SharesReply(final Shares shares) {
        this.shares = shares;
    }

    public Shares getShares() {
        return shares;
    }
}
