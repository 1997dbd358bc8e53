/*
 * Serializable record of one existing transfer, parsed by Gson. It holds the transfer key,
 * completion date, nested from and to MoveMoneyAccount objects, status and eligibility codes,
 * amount and frequency as strings, notes, an IRS contribution year and a details-available flag.
 * It is read-only after construction.
 */
package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class TransferDetail implements Serializable {

	@SerializedName("XferKey")
	private String	xferKey;

	/**
	 * A Calendar, which is the type GsonTypeAdapters registers CalendarAdapter for.
	 */
	@SerializedName("CompletionDate")
	private Calendar	completionDate;

	/**
	 * Each nested account is parsed with MoveMoneyAccount's own SerializedName keys.
	 */
	@SerializedName("FromAcct")
	private MoveMoneyAccount fromAccount;

	@SerializedName("ToAcct")
	private MoveMoneyAccount toAccount;

	/**
	 * A plain int; this class does not check it against the StatusCodes constants.
	 */
	@SerializedName("Status")
	private int			status;

	@SerializedName("Amount")
	private String		amount;

	/**
	 * A String here, unlike the int frequency code kept in MoveMoneyTransferDetails.
	 */
	@SerializedName("Frequency")
	private String	frequency;

	@SerializedName("EligAction")
	private int			eligAction;

	/**
	 * Package-private, unlike the other fields.
	 */
	@SerializedName("NoteList")
	List<String>	noteList;

	@SerializedName("IrsContrbYear")
	private String	irsContributionYear;

	/**
	 * A primitive, so a missing DetAvl key leaves it false.
	 */
	@SerializedName("DetAvl")
	private boolean	detailsAvailable;


	public TransferDetail(String xferKey, Calendar completionDate, MoveMoneyAccount fromAccount, MoveMoneyAccount toAccount, int status,
	                      String amount, String frequency, int eligAction, List<String> noteList,
	                      String irsContributionYear, boolean detailsAvailable) {
		this.xferKey = xferKey;
		this.completionDate = completionDate;
		this.fromAccount = fromAccount;
		this.toAccount = toAccount;
		this.status = status;
		this.amount = amount;
		this.frequency = frequency;
		this.eligAction = eligAction;
		this.noteList = noteList;
		this.irsContributionYear = irsContributionYear;
		this.detailsAvailable = detailsAvailable;
	}

	public String getXferKey() {
		return xferKey;
	}

	public Calendar getCompletionDate() {
		return completionDate;
	}

	public MoveMoneyAccount getFromAccount() {
		return fromAccount;
	}

	public MoveMoneyAccount getToAccount() {
		return toAccount;
	}

	public int getStatus() {
		return status;
	}

	public String getAmount() {
		return amount;
	}

	public String getFrequency() {
		return frequency;
	}

	public int getEligAction() {
		return eligAction;
	}

	public List<String> getNoteList() {
		return noteList;
	}

	public String getIrsContributionYear() {
		return irsContributionYear;
	}

	public boolean isDetailsAvailable() {
		return detailsAvailable;
	}

}
