/*
 * Groups one employer's plans. At construction the equity award and retirement arrays from the
 * summary service are turned into domain accounts, with each plan value wrapped in a
 * CurrencyHolder. Each retirement account also gets the brokerage account list together with its
 * linked PCRA accounts. The three totals are stored as given and are not derived from the
 * converted lists.
 */
package com.fenratia.mobile.service.account.domainmodel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import schwab.mobile.account.summaryservice.EqtyAwardAcct;
import schwab.mobile.account.summaryservice.RetirementAcct;
import schwab.mobile.common.CurrencyHolder;

/**
 * Represents a single employer-sponsored group
 */
public class EmployerSponsoredAccount {

	private String companyName;
	
	private List<EquityAwardAccount> equityAwardAccounts;
	
	private List<RetirementAccount> retirementAccounts;

	private CurrencyHolder eqtyAwardAcctsTotalValue;
	private CurrencyHolder retirementAcctsTotalValue;
	private CurrencyHolder unvestedTotalValue;

	public EmployerSponsoredAccount(String companyName, EqtyAwardAcct[] eqtyAwardAccts, CurrencyHolder eqtyAwardAcctsTotalValue,
									RetirementAcct[] retirementAccts, CurrencyHolder retirementAcctsTotalValue, CurrencyHolder unvestedTotalValue,
									List<BrokerageAccount> brokerageAccounts) {
		this.companyName = companyName;

		// A null array gives a null list, not an empty one, so callers must check for null.
		this.equityAwardAccounts = parseEquityAwardAccounts(eqtyAwardAccts);
		this.retirementAccounts = parseRetirementAccounts(retirementAccts, brokerageAccounts);
		
		this.eqtyAwardAcctsTotalValue = eqtyAwardAcctsTotalValue;
		this.retirementAcctsTotalValue = retirementAcctsTotalValue;
		this.unvestedTotalValue = unvestedTotalValue;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public List<EquityAwardAccount> getEquityAwardAccounts() {
		return equityAwardAccounts;
	}

	public List<RetirementAccount> getRetirementAccounts() {
		return retirementAccounts;
	}
	
	public CurrencyHolder getEqtyAwardAcctsTotalValue() {
		return eqtyAwardAcctsTotalValue;
	}

	public void setEqtyAwardAcctsTotalValue(CurrencyHolder eqtyAwardAcctsTotalValue) {
		this.eqtyAwardAcctsTotalValue = eqtyAwardAcctsTotalValue;
	}

	public CurrencyHolder getRetirementAcctsTotalValue() {
		return retirementAcctsTotalValue;
	}

	public void setRetirementAcctsTotalValue(CurrencyHolder retirementAcctsTotalValue) {
		this.retirementAcctsTotalValue = retirementAcctsTotalValue;
	}

	public CurrencyHolder getUnvestedTotalValue() {
		return unvestedTotalValue;
	}
	
	public void setUnvestedTotalValue(CurrencyHolder unvestedTotalValue) {
		this.unvestedTotalValue = unvestedTotalValue;
	}


	private static List<EquityAwardAccount> parseEquityAwardAccounts(EqtyAwardAcct[] eqtyAwardAccts) {
		List<EquityAwardAccount> list;
		if (eqtyAwardAccts == null) {
			list = null;
		} else {
			list = new ArrayList<EquityAwardAccount>(eqtyAwardAccts.length);
			for (EqtyAwardAcct acct : eqtyAwardAccts) {
				BigDecimal planValue = acct.getPlanValue();
				// A missing plan value stays null, so that account reports no value information.
				CurrencyHolder holder = planValue == null ? null : new CurrencyHolder(planValue);
				list.add(new EquityAwardAccount(acct.getPlanName(), holder));
			}
		}
		return list;
	}

	private static List<RetirementAccount> parseRetirementAccounts(RetirementAcct[] retirementAccts, List<BrokerageAccount> brokerageAccounts) {
		List<RetirementAccount> list;
		if (retirementAccts == null) {
			list = null;
		} else {
			list = new ArrayList<RetirementAccount>(retirementAccts.length);
			for (RetirementAcct acct : retirementAccts) {
				BigDecimal planValue = acct.getPlanValue();
				CurrencyHolder holder = planValue == null ? null : new CurrencyHolder(planValue);
				// The whole brokerage list goes to every retirement account along with that plan's
				// linked PCRA accounts.
				list.add(new RetirementAccount(acct.getPlanName(), holder, acct.getLinkedPcraAccts(), brokerageAccounts));
			}
		}
		return list;
	}

}
