/*
 * Account entry among the order items. Gson maps accountId, balances and isOptionsTradeAllowed,
 * while the name fields and the enabled flag carry @ExcludeFromJson. The OrderItem name accessors
 * are shifted by one field: getShortName reads displayName, getLongName reads the value given to
 * setShortName, and getDescription reads the value given to setLongName. getIdentifier returns the
 * account id.
 */
package com.fenratia.mobile.trade.model;

import com.fenratia.mobile.trade.model.ComponentUpdateFactory.ComponentUpdateType;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.annotations.ExcludeFromJson;

import java.io.Serializable;

public class AccountInfo extends OrderItem implements Serializable {

	private static final long serialVersionUID = 7724714773357166086L;
	
	@SerializedName("accountId")
	private String accountId;
	
	@ExcludeFromJson
	private String displayName;
	
	@SerializedName("balances")
	private CashBalance balances;
	
	@SerializedName("isOptionsTradeAllowed")
	private boolean optionsTradeAllowed;
	
	@ExcludeFromJson
	private boolean enabled;

	@ExcludeFromJson
	private String shortName;

	@ExcludeFromJson
	private String longName;

	public CashBalance getBalances() {
		return balances;
	}

	public void setBalances(CashBalance balances) {
		this.balances = balances;
	}
	
	public boolean isOptionsTradeAllowed() {
		return optionsTradeAllowed;
	}

	public void setOptionsTradeAllowed(boolean optionsTradeAllowed) {
		this.optionsTradeAllowed = optionsTradeAllowed;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Tradeability is the inherited selection state, not the enabled flag.
	 */
	public boolean isTradeable() {
		return isSelected();
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	/**
	 * Returns displayName, set through setDisplayName, not the shortName field.
	 */
	@Override
	public String getShortName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public String getIdentifier() {
		return accountId;
	}

	@Override
	public ComponentUpdateType getComponentType() {
		return ComponentUpdateType.UpdatedComponentAccount;
	}

	/**
	 * Returns the value given to setShortName, not the one given to setLongName.
	 */
	@Override
	public String getLongName() {
		return shortName;
	}
	
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	/**
	 * Returns the value given to setLongName.
	 */
	@Override
	public String getDescription() {
		return longName;
	}
	
	public void setLongName(String longName) {
		this.longName = longName;
	}

	/**
	 * Accounts report a fixed action kind of 0.
	 */
	@Override
	public int getActionKind() {
		return 0;
	}

}
