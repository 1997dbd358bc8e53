/*
 * An immutable holder whose fields are set once by a constructor and only read afterwards. The two
 * constructors differ only in how the frequency arrives: as a ready label or as a server code that
 * is turned into one. Either way a String frequency is stored, and the view reads everything
 * through the getters.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.retail.moneymove.model.Frequency;

import java.util.Calendar;

/**
 * The view model of a transferred fund's details: both accounts, amount, contribution year,
 * status, frequency label and the transfer dates, as MoveMoneyTransferDetailView shows them.
 */
public class FundDetailsInfo {

	private final String fromAccountNumber;
	private final String fromAccountName;
	private final String toAccountNumber;
	private final String toAccountName;
	private final String amount;
	private final String contributionYear;
	private final int status;
	private final String frequency;
	private final Calendar transferDate;
	private final Calendar secondTransferDate;

	/**
	 * Stores the values as passed, with no checks, so a null account, amount or date reaches the
	 * view as null.
	 */
	public FundDetailsInfo(String fromAccountNumber, String fromAccountName, String toAccountNumber, String toAccountName,
	                       String amount, String contributionYear, int status, String frequency,
	                       Calendar transferDate, Calendar secondTransferDate) {
		this.fromAccountNumber = fromAccountNumber;
		this.fromAccountName = fromAccountName;
		this.toAccountNumber = toAccountNumber;
		this.toAccountName = toAccountName;
		this.amount = amount;
		this.contributionYear = contributionYear;
		this.status = status;
		this.frequency = frequency;
		this.transferDate = transferDate;
		this.secondTransferDate = secondTransferDate;
	}

	/**
	 * A frequency code from the server is shown by its label.
	 */
	public FundDetailsInfo(String fromAccountNumber, String fromAccountName, String toAccountNumber, String toAccountName,
	                       String amount, String contributionYear, int status, int frequencyCode,
	                       Calendar transferDate, Calendar secondTransferDate) {
		// Only the frequency is converted: Frequency.toLabel turns the code into the label that
		// the other constructor stores, so both paths end with the same kind of field.
		this(fromAccountNumber, fromAccountName, toAccountNumber, toAccountName, amount, contributionYear, status,
				Frequency.toLabel(frequencyCode), transferDate, secondTransferDate);
	}

	public String getFromAccountNumber() {
		return fromAccountNumber;
	}

	public String getFromAccountName() {
		return fromAccountName;
	}

	public String getToAccountNumber() {
		return toAccountNumber;
	}

	public String getToAccountName() {
		return toAccountName;
	}

	public String getAmount() {
		return amount;
	}

	public String getContributionYear() {
		return contributionYear;
	}

	public int getStatus() {
		return status;
	}

	public String getFrequency() {
		return frequency;
	}

	/**
	 * Returns the stored Calendar itself, not a copy, so changing it changes this object; the
	 * Calendar handed to the constructor is shared in the same way.
	 */
	public Calendar getTransferDate() {
		return transferDate;
	}

	public Calendar getSecondTransferDate() {
		return secondTransferDate;
	}
}
