/*
 * Plain Serializable holder for a transfer being set up on the client. It has no Gson annotations.
 * MoveMoneyService.submitTransfer and changeTransfer2 read its amount, frequency, both dates and
 * transfer key into a MoveMoneyTransferRequest, and the two accounts are not sent. Only the two
 * dates can change after construction.
 */
package com.fenratia.mobile.retail.moneymove.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class MoveMoneyTransferDetails implements Serializable {
	/**
	 * The accounts are kept for the client side; the service methods never read them into a
	 * request.
	 */
	private MoveMoneyAccount	fromAccount;
	private MoveMoneyAccount	toAccount;
	/**
	 * BigDecimal here, whereas MoveMoneyTransferReply returns the amount as a String.
	 */
	private BigDecimal			transferAmount;
	/**
	 * Expected to be one of the Frequency codes, such as FREQ_MONTHLY = 2. Nothing here checks the
	 * range.
	 */
	private int					transferFrequency;
	private Calendar			transferDate;
	private Calendar			secondTransferDate;
	/**
	 * Passed unchanged into the transfer request by both the submit and change paths.
	 */
	private String				transferKey;


	/**
	 * Constructor for MoveMoneyTransferDetails
	 */
	public MoveMoneyTransferDetails(MoveMoneyAccount fromAccount,
	                                MoveMoneyAccount toAccount,
	                                BigDecimal transferAmount,
	                                int transferFrequency,
	                                Calendar transferDate,
	                                Calendar secondTransferDate,
	                                String transferKey) {
		this.fromAccount = fromAccount;
		this.toAccount = toAccount;
		this.transferAmount = transferAmount;
		this.transferFrequency = transferFrequency;
		this.transferDate = transferDate;
		this.secondTransferDate = secondTransferDate;
		this.transferKey = transferKey;
	}

	public MoveMoneyAccount getFromAccount() {
		return fromAccount;
	}

	public MoveMoneyAccount getToAccount() {
		return toAccount;
	}

	public BigDecimal getTransferAmount() {
		return transferAmount;
	}

	public int getTransferFrequency() {
		return transferFrequency;
	}

	public Calendar getTransferDate() {
		return transferDate;
	}

	/**
	 * The setters store the given Calendar reference without copying it, so later changes to that
	 * Calendar also show here.
	 */
	public void setTransferDate(Calendar transferDate) {
		this.transferDate = transferDate;
	}

	public Calendar getSecondTransferDate() {
		return secondTransferDate;
	}

	public void setSecondTransferDate(Calendar secondTransferDate) {
		this.secondTransferDate = secondTransferDate;
	}

	public String getTransferKey() {
		return transferKey;
	}

	@Override
	public String toString() {
		// transferKey is not included in this text.
		return "MoveMoneyTransferDetails{" +
				"fromAccount=" + fromAccount +
				", toAccount=" + toAccount +
				", transferAmount='" + transferAmount + '\'' +
				", transferFrequency=" + transferFrequency +
				", transferDate=" + transferDate +
				", secondTransferDate=" + secondTransferDate +
				'}';
	}
}
