/*
 * Service response from push processing that carries three strings read from JSON: AcctId,
 * TargetUri and Order. The values are set only by the constructor or by Gson, since there are no
 * setters, and the class is Serializable.
 */
package com.fenratia.mobile.services.push.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;

public class PushResponse extends ServiceResponse implements Serializable {
	@SerializedName("AcctId")
    private String acctId;
	@SerializedName("TargetUri")
    private String targetUri;
	@SerializedName("Order")
    private String order;

    public PushResponse(String acctId, String targetUri, String order) {
        this.acctId = acctId;
        this.targetUri = targetUri;
        this.order = order;
    }

    public String getAcctId() {
        return acctId;
    }

    public String getTargetUri() {
        return targetUri;
    }

    public String getOrder() {
        return order;
    }
}
