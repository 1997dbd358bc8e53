/*
 * Holds all employer-sponsored groups along with the monthly accrued defined benefits amount.
 * getPcraAcounts walks groups, then retirement accounts, to gather the linked PCRA brokerage
 * accounts into one list.
 */
package com.fenratia.mobile.service.account.domainmodel;

import java.util.ArrayList;
import java.util.List;

import schwab.mobile.common.CurrencyHolder;

/**
 * Contains all employer-sponsored groups.
 */
public class EmployerSponsoredAccounts {

	private CurrencyHolder monthlyAccruedDefinedBenefits;
	private List<EmployerSponsoredAccount> accounts;

	public EmployerSponsoredAccounts(List<EmployerSponsoredAccount> accounts, CurrencyHolder monthlyAccruedDefinedBenefits) {
		this.accounts = accounts;
		this.setMonthlyAccruedDefinedBenefits(monthlyAccruedDefinedBenefits);
	}

	public List<EmployerSponsoredAccount> getAccounts() {
		return accounts;
	}

	public void setAccounts(List<EmployerSponsoredAccount> accounts) {
		this.accounts = accounts;
	}

	public void setMonthlyAccruedDefinedBenefits(CurrencyHolder monthlyAccruedDefinedBenefits) {
		this.monthlyAccruedDefinedBenefits = monthlyAccruedDefinedBenefits;
	}

	public CurrencyHolder getMonthlyAccruedDefinedBenefits() {
		return monthlyAccruedDefinedBenefits;
	}
	
	
	/**
	 * Builds a new list on each call. It returns null when there are no groups, and an empty list
	 * when groups exist but link no PCRA accounts. Accounts linked from more than one retirement
	 * account appear once per link, and null retirement or PCRA lists are skipped.
	 */
	public List<BrokerageAccount> getPcraAcounts() {
		List<BrokerageAccount> list;
		
		if (accounts != null) {
			List<BrokerageAccount> accts = new ArrayList<BrokerageAccount>();
			for (EmployerSponsoredAccount acct : accounts) {
				List<RetirementAccount> retAccts = acct.getRetirementAccounts();
				if (retAccts != null) {
					for (RetirementAccount retAcct : retAccts) {
						List<BrokerageAccount> pcraAccts = retAcct.getLinkedPcraAccounts();
						if (pcraAccts != null) {
							accts.addAll(pcraAccts);
						}
					}
				}
			}
			
			list = accts;
		}
		else {
			list = null;
		}
		
		return list;
	}
}
