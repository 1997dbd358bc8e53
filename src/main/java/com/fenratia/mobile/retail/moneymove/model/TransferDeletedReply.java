/*
 * Reply to the delete call. It holds the server's message list, read from MsgLst, and error state
 * in ServiceResponse.
 */
package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.List;

public class TransferDeletedReply extends ServiceResponse {

	@SerializedName("MsgLst")
	private List<MoveMoneyTransferMessage>	messageList;


	public TransferDeletedReply(List<MoveMoneyTransferMessage> messageList, Error error) {
		super(error);
		this.messageList = messageList;
	}

	public List<MoveMoneyTransferMessage> getMessageList() {
		return messageList;
	}


	@Override
	public String toString() {
		// The error comes from ServiceResponse.getError.
		return "MoveMoneyTransferDeletedReply{" +
				"error =" + getError() +
				"messageList=" + messageList +
				'}';
	}
}
