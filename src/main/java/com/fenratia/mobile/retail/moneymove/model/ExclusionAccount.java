/*
 * An account excluded as a transfer counterpart, with the reasons as strings. MoveMoneyAccount
 * holds these in its from and to exclusion lists. The showAsUnavailable flag can be changed after
 * parsing.
 */
package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExclusionAccount implements Serializable {

	@SerializedName("AcctNum")
	private String		accountNumber;

	@SerializedName("ExlRsns")
	private List<String>	exclusionReasons;

	/**
	 * This field has no SerializedName, so Gson maps it only from a key with this exact field
	 * name. Otherwise it is false until the three-argument constructor or setShowAsUnavailable
	 * sets it.
	 */
	private boolean showAsUnavailable;

	/**
	 * This constructor leaves showAsUnavailable false.
	 */
	public ExclusionAccount(String accountNumber, List<String> exclusionReasons) {
		this.accountNumber = accountNumber;
		this.exclusionReasons = exclusionReasons;
	}

	public ExclusionAccount(String accountNumber, List<String> exclusionReasons, boolean showAsUnavailable) {
		this.accountNumber = accountNumber;
		this.exclusionReasons = exclusionReasons;
		this.showAsUnavailable = showAsUnavailable;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public List<String> getExclusionReasons() {
		return exclusionReasons;
	}

	public boolean isShowAsUnavailable() {
		return showAsUnavailable;
	}

	public void setShowAsUnavailable(boolean showAsUnavailable) {
		this.showAsUnavailable = showAsUnavailable;
	}

	@Override
	public String toString() {
		return "ExclusionAccount{" +
				"accountNumber='" + accountNumber + '\'' +
				", exclusionReason=" + exclusionReasons +
				", showAsUnavailable=" + showAsUnavailable +
				'}';
	}

}
