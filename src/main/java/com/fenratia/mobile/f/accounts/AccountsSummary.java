/*
 * Lighter Gson model of an accounts response: the account groups as AccountTypeGroup entries
 * holding enrollment accounts instead of balances, plus the update time, all read-only.
 */
package com.fenratia.mobile.f.accounts;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class AccountsSummary extends ServiceResponse{

	@SerializedName("AccountGroups")
	private AccountTypeGroup[] accountGroups;
	
	@SerializedName("UpdateTs")
	private Calendar updateTimestamp;

	public AccountTypeGroup[] getAccountGroups() {
		return accountGroups;
	}

	public Calendar getUpdateTimestamp() {
		return updateTimestamp;
	}
	
	
}
