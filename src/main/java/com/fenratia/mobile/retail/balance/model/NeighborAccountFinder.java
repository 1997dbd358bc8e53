/*
 * Builds a short list of account names around a given account from the accounts on the current
 * page: up to three following accounts in list order, wrapping past the end, then the given id
 * itself in the last slot. Neighbor slots hold each account's getName2 value, while the last slot
 * holds ofAcctId as passed.
 */
package com.fenratia.mobile.retail.balance.model;

import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.state.PageState;

import java.util.List;

public class NeighborAccountFinder {

	private static NeighborAccountFinder instance = null;
	
	/**
	 * Creates one shared instance on the first call and returns it afterwards.
	 */
	public static NeighborAccountFinder getInstance() {
		if (instance == null) {
			instance = new NeighborAccountFinder();
		}
		
		return instance;
	}
	
	public String[] findNeighborAccounts(String ofAcctId, PageState navigationState) {
		List<AllianceAccount> accounts = navigationState.getPageResponse().getAccounts();
		final int accountS = accounts.size();
		// Stays null, and is returned as null, when the page has no accounts.
		String[] neighborhoodAcctName2S = null;
		
		if (accountS > 0) {
			// Caps the result at four: seven accounts give neighborS 4, so slots 0 to 2 take three
			// neighbors and slot 3 takes ofAcctId; one account gives just ofAcctId.
			final int neighborS = (accountS > 4 ? 4 : accountS);
			neighborhoodAcctName2S = new String[neighborS];
			
			final int defaultIndex = neighborS - 1;
			neighborhoodAcctName2S[defaultIndex] = ofAcctId;
			
			AllianceAccount currAccount = AllianceAccount.findByName(accounts, ofAcctId);
			
			// When the matched account is not in the list, currIndex is -1 and the walk starts at
			// index 0.
			final int currIndex = accounts.indexOf(currAccount);
			
			int neighborAccountsFound = 0;
			int accountIndex;
			
			final int neighborSLimit = neighborS - 1;
			while (neighborAccountsFound < neighborSLimit) {
				// With five accounts and currIndex 3 the indexes visited are 4, 0 and 1.
				accountIndex = wrapIndex(currIndex + 1 + neighborAccountsFound, accountS);
				currAccount = accounts.get(accountIndex);
				
				neighborhoodAcctName2S[neighborAccountsFound] = currAccount.getName2();
				
				neighborAccountsFound++;
			}
			
		} 
		
		return neighborhoodAcctName2S;
	}
	
	private static int wrapIndex(int index, int lim) {
		// Adding lim before the second modulo maps negative inputs into 0 to lim-1; -1 with lim 5
		// gives 4.
		return ((index % lim) + lim) % lim;
	}
}
