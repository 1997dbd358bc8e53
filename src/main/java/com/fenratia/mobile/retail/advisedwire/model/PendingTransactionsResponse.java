/*
 * Carries the list of pending wires that loadWires returns. The count is kept as the server's
 * text, and Gson must parse the request timestamp into a Date.
 */
package com.fenratia.mobile.retail.advisedwire.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PendingTransactionsResponse extends ServiceResponse implements Serializable
{
	@SerializedName("PendingTxns")
	private List<WireDetails> pendingTxns;
	
	@SerializedName("Count")
	private String count;
	
	@SerializedName("RequestTimestamp")
	private Date requestTimestamp;

	public List<WireDetails> getPendingTxns() {
		return pendingTxns;
	}

	public String getCount() {
		return count;
	}

	public Date getRequestTimestamp() {
		return requestTimestamp;
	}
	
}
