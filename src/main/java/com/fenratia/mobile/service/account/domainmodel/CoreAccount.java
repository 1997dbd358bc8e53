/*
 * Base for accounts that have an id: it stores the id and details flag, formats a plain display id
 * once from the id and account type, and keeps a separate display id that subclasses can decorate.
 * findAccount searches lists by id and type code, and equals compares id, type, details flag and
 * value, not names or display ids.
 */
package com.fenratia.mobile.service.account.domainmodel;

import com.fenratia.mobile.util.EqualityUtil;
import com.fenratia.mobile.common.TextFormatter;

import java.io.Serializable;
import java.util.List;

public class CoreAccount extends Account implements Serializable {

	private static final long serialVersionUID = -6569501451796848068L;

	/**
	 * A format that returns the plain display id unchanged.
	 */
	protected static final String DECORATE_FORMAT_UNDECORATED = "%s";

	private String accountId;
	private String accountDisplayId;
	private boolean hasDetails;
	private String plainAccountDisplayId;

	public CoreAccount(int accountType, String accountId, String accountDisplayId, String accountName, boolean hasDetails) {
		super(accountType, accountName);

		this.accountId = accountId;
		this.hasDetails = hasDetails;

		// Decorations are always applied to this plain id, so decorating again replaces the
		// earlier prefix instead of stacking it.
		plainAccountDisplayId = TextFormatter.formatAccountId(accountId, accountType);
		this.accountDisplayId = plainAccountDisplayId;
	}

	public String getAccountId() {
		return accountId;
	}

	public String getAccountDisplayId() {
		return accountDisplayId;
	}

	public String getNonDecoratedAccountDisplayId() {
		return plainAccountDisplayId;
	}

	public boolean hasDetails() {
		return hasDetails;
	}

	public void decorateAccountDisplayId(String format) {
		// The format needs one %s for the plain id, e.g. "Alliance %s".
		accountDisplayId = String.format(format, plainAccountDisplayId);
	}

	public static <A extends CoreAccount> A findAccount(List<A> accounts, String accountId, int accountType) {
		if (accounts != null) {
			for (A acct : accounts) {
				// Returns the first match in list order; a null list or no match gives null.
				if (acct.getAccountId().equals(accountId) && acct.getAccountType() == accountType) {
					return acct;
				}
			}
		}
		return null;
	}

	@Override   
	public boolean equals( Object aThat ) {
		//check for reference equality.
		if ( this == aThat ) return true;

		//type check and cast
		if ( !(aThat instanceof CoreAccount) ) return false;
		CoreAccount that = (CoreAccount) aThat;
	 
		//now a proper field-by-field evaluation can be made
		return 
			EqualityUtil.areEqual(this.accountId, that.accountId) &&
			EqualityUtil.areEqual(this.getAccountType(), that.getAccountType()) &&
			EqualityUtil.areEqual(this.hasDetails, that.hasDetails) &&
			EqualityUtil.areEqual(this.getAccountValue(), that.getAccountValue());
	}

}
