/*
 * Result of the available-lots POST as read by Gson. The availablelots array becomes lots, msgs
 * becomes messages, and the remaining fields come from ServiceResponse. Either array stays null
 * when its key is missing from the reply, so callers must check before iterating.
 */
package com.fenratia.mobile.trade.costbasis.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.trade.model.InfrastructureMessage;

public class AvailableLotsResponse extends ServiceResponse
{
	/**
	* The array of lots.
	*/
	@SerializedName("availablelots")
	private CostBasisLot[] lots;

	/**
	* List of messages
	*/
	@SerializedName("msgs")
	private InfrastructureMessage[] messages;

    public CostBasisLot[] getLots()
    {
        return lots;
    }

    public void setLots(CostBasisLot[] lots)
    {
        this.lots = lots;
    }

    public InfrastructureMessage[] getMessages()
    {
        return messages;
    }

    public void setMessages(InfrastructureMessage[] messages)
    {
        this.messages = messages;
    }
}
