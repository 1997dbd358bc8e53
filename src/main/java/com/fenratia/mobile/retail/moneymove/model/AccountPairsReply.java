/*
 * Reply to the account pairs GET. Gson fills it from the short JSON keys in the SerializedName
 * annotations: a list of MoveMoneyAccount, an external account message, an external balance flag
 * and a list of transfer messages. Error state is held by ServiceResponse.
 */
package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.List;

public class AccountPairsReply extends ServiceResponse {

	@SerializedName("AcctsLst")
	List<MoveMoneyAccount>			accounts;

	@SerializedName("ExtAcctMsg")
	String							externalAccountMessage;

	/**
	 * This is a boxed Boolean, so it stays null when the key is absent, which is distinct from
	 * false.
	 */
	@SerializedName("IsExtBalMsgAvl")
	Boolean							externalBalanceMsgAvailable;

	/**
	 * Set only from the MsgList key. The constructor does not take it, so a reply built in code
	 * has a null list here.
	 */
	@SerializedName("MsgList")
	List<MoveMoneyTransferMessage>	messageList;

	public List<MoveMoneyAccount> getAccounts() {
		return accounts;
	}

	public String getExternalAccountMessage() {
		return externalAccountMessage;
	}

	public Boolean getExternalBalanceMsgAvailable() {
		return externalBalanceMsgAvailable;
	}

	public List<MoveMoneyTransferMessage> getMessageList() {
		return messageList;
	}

	/**
	 * The error goes to ServiceResponse, and messageList is left null.
	 */
	public AccountPairsReply(List<MoveMoneyAccount> moveMoneyAccountList, String externalAccounttMsg, Boolean isExternalBalanceMsgAvailable, Error error) {
		super(error);
		this.accounts = moveMoneyAccountList;
		this.externalAccountMessage = externalAccounttMsg;
		this.externalBalanceMsgAvailable = isExternalBalanceMsgAvailable;
	}

	@Override
	public String toString() {
		return "MoveMoneyAccountPairReply{" +
				"moveMoneyAccountList=" + accounts +
				", externalAccounttMsg='" + externalAccountMessage + '\'' +
				", isExternalBalanceMsgAvailable=" + externalBalanceMsgAvailable +
				", moveMoneyTransferMessageList=" + messageList +
				'}';
	}
}
