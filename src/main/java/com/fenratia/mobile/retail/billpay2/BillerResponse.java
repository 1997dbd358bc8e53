/*
 * Extends ServiceResponse with the Biller found under BillerInfo and any Message2 entries; each
 * getter returns null when its key is absent.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class BillerResponse extends ServiceResponse {

    @SerializedName("BillerInfo")
    private Biller biller;
    
    @SerializedName("Messages")
    private Message2[] messages;
    
    public Biller getBiller() {
        return biller;
    }
    
    public Message2[] getMessages() {
        return messages;
    }
}
