package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.trade.order.CostBasisLotInput;

import java.util.Calendar;

/**
 * The <code>ConfirmOrderResponse</code> is the client representation of the
 * response data from the order confirmation services.
 * 
 */
public class ConfirmOrderResponse extends ServiceResponse {

    /**
     * One response type serves ConfirmEqtyOrder, ConfirmEqtyOrderChange and
     * ConfirmEqtyOrderCancel. Gson fills it without running this constructor, so absent keys leave
     * fields null.
     */
    public ConfirmOrderResponse(Error error, CostBasisLotInput[] messages,
            String eProspLink, Calendar updateTs, CostBasisMethod cbMethod) {
        super(error);
        this.messages = messages;
        this.eProspLink = eProspLink;
        this.updateTs = updateTs;
        this.cbMethod = cbMethod;
    }

    @SerializedName("Messages")
    private CostBasisLotInput[] messages;

    /**
     * The key "EProspLink" maps to a field that starts with a lowercase e, and the getter is
     * getEProspLink.
     */
    @SerializedName("EProspLink")
    private String eProspLink;

    @SerializedName("UpdateTs")
    private Calendar updateTs;

    @SerializedName("CBMethod")
    private CostBasisMethod cbMethod;

    /**
     * getMessages is a notification containing a list of messages about the order.
     */
    public CostBasisLotInput[] getMessages() {
        return messages;
    }

    /**
     * getEProspLink is a notification indicating the eProspectus link
     */
    public String getEProspLink() {
        return eProspLink;
    }

    /**
     * getUpdateTs is a notification indicating the timestamp of the update.
     */
    public Calendar getUpdateTs() {
        return updateTs;
    }

    /**
     * getCbMethod is a notification indicating the user's cost basis information.
     */
    public CostBasisMethod getCbMethod() {
        return cbMethod;
    }
}
