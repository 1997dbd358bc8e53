/*
 * Gson model that pairs a ProductType with the EnrollmentAccount entries listed under it; both are
 * read-only after parsing.
 */
package com.fenratia.mobile.f.accounts;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.account.EnrollmentAccount;
import com.fenratia.mobile.domainmodel.common.ProductType;

public class AccountTypeGroup {

	@SerializedName("Accounts")
	private EnrollmentAccount[] accounts;
	
	@SerializedName("Type")
	private ProductType type;
	
	public ProductType getType() {
		return type;
	}

	public EnrollmentAccount[] getAccounts(){
		return accounts;
	}
}
