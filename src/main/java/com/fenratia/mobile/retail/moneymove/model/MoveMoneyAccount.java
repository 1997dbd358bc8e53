/*
 * Serializable account record parsed from the account pairs reply, and nested in TransferDetail.
 * It holds display fields, cash figures as strings, from/to availability flags, exclusion lists
 * and ineligibility messages for each direction, and the account key that validatePairs2 sends.
 * unavailableMessages is not read from JSON and is set afterwards through its setter.
 */
package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MoveMoneyAccount implements Serializable {

	/**
	 * Kept as a plain int code; no values are defined in this class.
	 */
	@SerializedName("AcctType")
	private int						accountType;

	@SerializedName("AcctNknme")
	private String					accountNickname;

	@SerializedName("AcctNum")
	private String					accountNumber;

	/**
	 * Cash figures arrive and stay as strings, so this class does no number parsing or rounding.
	 */
	@SerializedName("CshAvl")
	private String					cashAvailable;

	@SerializedName("CshBorw")
	private String					cashBorrowing;

	@SerializedName("CashDispInd")
	private int						cashDisplayIndicator;

	/**
	 * Accounts that cannot be paired with this one when it is the source. toExclusionList plays
	 * the same role when it is the destination.
	 */
	@SerializedName("FrExLst")
	private List<ExclusionAccount>	fromExclusionList;

	@SerializedName("ToExLst")
	private List<ExclusionAccount>	toExclusionList;

	@SerializedName("FrInelgMsgs")
	private List<String>			fromIneligMessages;

	@SerializedName("IsFrAvl")
	private boolean					fromAvailable;

	@SerializedName("IsMgnAvl")
	private boolean					marginAvailable;

	@SerializedName("IsToAvl")
	private boolean					toAvailable;

	@SerializedName("ToInelgMsgs")
	private List<String>			toIneligMessages;

	@SerializedName("TotAvlCsh")
	private String					totalAvailableCash;

	/**
	 * The only account field MoveMoneyService.validatePairs2 sends to the server.
	 */
	@SerializedName("AcctKey")
	private String					accountKey;

	/**
	 * Has no SerializedName, so Gson maps it only from a JSON key with this exact field name.
	 * Otherwise it stays null until setUnavailableMessages is called.
	 */
	private List<String>			unavailableMessages;


	public int getAccountType() {
		return accountType;
	}

	public String getAccountNickname() {
		return accountNickname;
	}

	/**
	 * Returns the nickname, the same value as getAccountNickname; there is no separate name field.
	 */
	public String getAccountName() {
		return accountNickname;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getCashAvailable() {
		return cashAvailable;
	}

	public String getCashBorrowing() {
		return cashBorrowing;
	}

	public int getCashDisplayIndicator() {
		return cashDisplayIndicator;
	}

	public List<ExclusionAccount> getFromExclusionList() {
		return fromExclusionList;
	}

	public List<ExclusionAccount> getToExclusionList() {
		return toExclusionList;
	}

	public List<String> getFromIneligMessages() {
		return fromIneligMessages;
	}

	public boolean isFromAvailable() {
		return fromAvailable;
	}

	public boolean isMarginAvailable() {
		return marginAvailable;
	}

	public boolean isToAvailable() {
		return toAvailable;
	}

	public List<String> getToIneligMessages() {
		return toIneligMessages;
	}

	public String getTotalAvailableCash() {
		return totalAvailableCash;
	}

	public String getAccountKey() {
		return accountKey;
	}

	public List<String> getUnavailableMessages() { return unavailableMessages; }

	public void setUnavailableMessages(List<String> unavailableMessages) {this.unavailableMessages = unavailableMessages;}

	public MoveMoneyAccount(int accountType, String accountNickname, String accountNumber, String cashAvailable, String cashBorrowing, int cashDisplayIndicator,
	                        List<ExclusionAccount> fromExclusionList, List<ExclusionAccount> toExclusionList, List<String> fromIneligMessages,
	                        boolean fromAvailable, boolean marginAvailable, boolean toAvailable, List<String> toIneligMessages, String totalAvailableCash, String accountKey) {
		this.accountType = accountType;
		this.accountNickname = accountNickname;
		this.accountNumber = accountNumber;
		this.cashAvailable = cashAvailable;
		this.cashBorrowing = cashBorrowing;
		this.cashDisplayIndicator = cashDisplayIndicator;
		this.fromExclusionList = fromExclusionList;
		this.toExclusionList = toExclusionList;
		this.fromIneligMessages = fromIneligMessages;
		this.fromAvailable = fromAvailable;
		this.marginAvailable = marginAvailable;
		this.toAvailable = toAvailable;
		this.toIneligMessages = toIneligMessages;
		this.totalAvailableCash = totalAvailableCash;
		this.accountKey = accountKey;
	}

	/**
	 * Sets only type, nickname and number. Lists, cash fields and accountKey stay null, the ints
	 * stay 0 and the flags stay false, so validatePairs2 would send a null key for such an
	 * account.
	 */
	public MoveMoneyAccount(int accountType, String accountNickName, String accountNumber) {
		this.accountType = accountType;
		this.accountNickname = accountNickName;
		this.accountNumber = accountNumber;
	}


	@Override
	public String toString() {
		// accountKey is left out of this text, while unavailableMessages is included.
		return "MoveMoneyAccount{" +
				"accountType=" + accountType +
				", accountNickName='" + accountNickname + '\'' +
				", accountNumber='" + accountNumber + '\'' +
				", cashAvailable='" + cashAvailable + '\'' +
				", cashBorrowing='" + cashBorrowing + '\'' +
				", cashDisplayIndicator=" + cashDisplayIndicator +
				", fromExclusionList=" + fromExclusionList +
				", toExclusionList=" + toExclusionList +
				", fromIneligMessages=" + fromIneligMessages +
				", isFromAvailable=" + fromAvailable +
				", isMarginAvailable=" + marginAvailable +
				", isToAvailable=" + toAvailable +
				", toIneligMessages=" + toIneligMessages +
				", totalAvailableCash='" + totalAvailableCash + '\'' +
				", unAvailableMessages=" + unavailableMessages +
				'}';
	}

}
