/*
 * Represents a selectable account as an Account2 built from an id and a display id. getNumber
 * answers with the id, getLabel with the display id, and sorting uses the display id.
 */
package com.fenratia.mobile.retail.billpay2;

import com.fenratia.mobile.account.Account2;

public class AccountOption extends Account2 implements Comparable {
    
	private static final long SERIAL_ID = 466873708467179099L;
	private static final long serialVersionUID = SERIAL_ID;

	private String accountId;
	private String displayId;
	
	@Override
	public String getNumber() {		
		return accountId;	
	} 
	
	@Override
	public String getLabel() {		
		return displayId;	
	}
	
	public AccountOption(String acctId, String displayAcctId) {		
		super(0, displayAcctId, "accountDisplayId", "accountName",false);		
		
		accountId = acctId;
		displayId = displayAcctId;
	}
	
	/**
	 * Case-sensitive lexicographic order; a null display id on either side throws
	 * NullPointerException.
	 */
	public int compareDisplayId(AccountOption rhs) {
	    return this.displayId.compareTo(rhs.displayId);
	}
	
    @Override
    public int compareTo(Object o) {
        return compareDisplayId((AccountOption) o);
    }
}
