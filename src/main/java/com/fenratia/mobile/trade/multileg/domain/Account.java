/*
 * Holds one ticket account as Gson reads it from the ticket script's reply, with descriptions,
 * option approval, view limit and its balances. Setters let callers overwrite most fields after
 * parsing, and getChangeType tags the account as an account change of the ticket.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An account of the ticket, as the ticket script lists it, with its remaining balances.
 */
public class Account implements Serializable {

	/**
	 * Fixed so that a serialized account stays readable as long as the field set stays compatible.
	 */
	private static final long serialVersionUID = 2311720431956410862L;

	@SerializedName("accountId")
	private String accountId;

	@SerializedName("accountRole")
	private String accountRole;

	@SerializedName("shortDesc")
	private String shortDesc;

	@SerializedName("longDescriptionLine1")
	private String longDescriptionLine1;

	@SerializedName("longDescriptionLine2")
	private String longDescriptionLine2;

	/**
	 * A missing "isOptionsApproved" key leaves this false; the same holds for isLimitedView.
	 */
	@SerializedName("isOptionsApproved")
	private boolean isOptionsApproved;

	@SerializedName("isLimitedView")
	private boolean isLimitedView;

	@SerializedName("balances")
	private AccountBalance[] balances;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setAccountRole(String accountRole) {
		this.accountRole = accountRole;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public void setLongDescriptionLine1(String longDescriptionLine1) {
		this.longDescriptionLine1 = longDescriptionLine1;
	}

	public void setLongDescriptionLine2(String longDescriptionLine2) {
		this.longDescriptionLine2 = longDescriptionLine2;
	}

	public void setIsOptionsApproved(boolean isOptionsApproved) {
		this.isOptionsApproved = isOptionsApproved;
	}

	public void setIsLimitedView(boolean isLimitedView) {
		this.isLimitedView = isLimitedView;
	}

	/**
	 * Returns the stored balances array itself, which is null when the reply had no "balances"
	 * key.
	 */
	public AccountBalance[] getBalances() {
		return balances;
	}

	/**
	 * Choosing an account is an account change of the ticket.
	 */
	public ChangeTypeEnum getChangeType() {
		// Returns ChangeTypeEnum.Account whatever the account's fields hold.
		return ChangeTypeEnum.Account;
	}
}
