/*
 * Converts a remote-deposit service Account into the app's CoreAccount model and back again. The
 * Account constructor turns the service AccountType into an int code through parseAccountType.
 * toOriginalAccount turns that code back through toAccountType and carries the balance and region
 * across unchanged.
 */
package com.fenratia.mobile.service.remotedeposit.domainmodel;

import com.fenratia.mobile.service.account.domainmodel.CoreAccount;

import java.math.BigDecimal;

import schwab.mobile.remotedeposit.remotedepositservice.Account;
import schwab.mobile.remotedeposit.remotedepositservice.AccountType;
import schwab.mobile.remotedeposit.remotedepositservice.RegionType;

public class RdcAccount extends CoreAccount {
	private static final long serialVersionUID = 640747428993909185L;
    private BigDecimal accountBalance;
    private RegionType region;
    
    public RdcAccount(int accountType, String accountId, String accountDisplayId, String accountName, RegionType region, BigDecimal accountBalance) {
		// The last constructor argument is always false for accounts built here, whichever
		// constructor is used.
		super(accountType, accountId, accountDisplayId, accountName, false);
		this.accountBalance = accountBalance;
		this.region = region;
	}

	public RdcAccount(Account account) {
		// The service account id fills both the accountId and accountDisplayId slots, so the
		// display id is never taken from the service separately.
		this(parseAccountType(account.getAccountType()), account.getAccountId(), account.getAccountId(), account.getAccountName(), account.getRegion(), account.getAccountBalance());
	}

	public BigDecimal getAccountBalance() {
        return accountBalance;
    }
	
    public RegionType getRegion(){
        return region;
    }
    
    public Account toOriginalAccount() {
    	return new Account(this.getAccountId(), this.getAccountName(), toAccountType(this.getAccountType()), accountBalance, region);
    }

	// 2 = bank, 3 = brokerage
	private static int parseAccountType(AccountType accountType) {
		// Every type other than Bank starts as 3 and stays there, so Brokerage and any later
		// service types all become 3.
		int acctType = 3;
		if (accountType.equals(AccountType.Bank)) {
			acctType = 2;	
		}
		
		return acctType;
	}

	private static AccountType toAccountType(int accountTypeId) {
		AccountType accountType = null;
		
		// Any code other than 2 or 3 leaves accountType null, and toOriginalAccount then builds an
		// Account with a null type.
		switch (accountTypeId){
			
		case 2:
			accountType = AccountType.Bank;
			break;
		case 3:
			accountType = AccountType.Brokerage;
			break;
		}
		
		return accountType;
	}

}
