/*
 * Reply to both the Submit and change calls, and is also Serializable. The amount and frequency
 * come back as strings, unlike the BigDecimal and int sent in the request. The two dates are
 * parsed as Calendar, the type GsonTypeAdapters registers CalendarAdapter for. Error state is held
 * by ServiceResponse.
 */
package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class MoveMoneyTransferReply extends ServiceResponse implements Serializable {

	@SerializedName("CntbnYr")
	private String						contributionYear;

	@SerializedName("XferAmt")
	private String								transferAmount;

	/**
	 * A String, so it cannot be passed to Frequency.toLabel directly, since toLabel takes an int.
	 */
	@SerializedName("XferFreq")
	private String								transferFrequency;

	@SerializedName("ScndXferDt")
	private Calendar					secondTransferDate;

	@SerializedName("XferDt")
	private Calendar					transferDate;

	/**
	 * Package-private, unlike the other fields, and filled from the MsgLst key.
	 */
	@SerializedName("MsgLst")
	List<MoveMoneyTransferMessage>	messageList;


	public MoveMoneyTransferReply(String contributionYear, String transferAmount, String transferFrequency,
	                              Calendar secondTransferDate, Calendar transferDate, List<MoveMoneyTransferMessage> moveMoneyTransferMessageList,
	                              Error error) {
		super(error);
		this.contributionYear = contributionYear;
		this.transferAmount = transferAmount;
		this.transferFrequency = transferFrequency;
		this.secondTransferDate = secondTransferDate;
		this.transferDate = transferDate;
		this.messageList = moveMoneyTransferMessageList;
	}

	@Override
	public String toString() {
		return "MoveMoneyTransferReply{" +
				"contributionYear='" + contributionYear + '\'' +
				", requestedTransferAmount='" + transferAmount + '\'' +
				", requestedTransferFrequency='" + transferFrequency + '\'' +
				", requestedSecondTransferDate=" + secondTransferDate +
				", requestedTransferDate=" + transferDate +
				", moveMoneyTransferMessageList=" + messageList +
				'}';
	}

	public String getContributionYear() {
		return contributionYear;
	}

	public String getTransferAmount() {
		return transferAmount;
	}

	public String getTransferFrequency() {
		return transferFrequency;
	}

	public Calendar getSecondTransferDate() {
		return secondTransferDate;
	}

	public Calendar getTransferDate() {
		return transferDate;
	}

	public List<MoveMoneyTransferMessage> getMessageList() {
		return messageList;
	}

}
