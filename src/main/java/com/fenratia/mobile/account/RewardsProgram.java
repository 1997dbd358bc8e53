/*
 * Groups one program's balance items and account groups under a name, with opening, current and
 * closing totals. It is built either from plan arrays, converted by toBalances and toDetails, or
 * from an EmployerPlanSummary, whose linked account groups parseItems sorts into details or
 * balances by type. Later, updateBalances replaces the three totals, and applyChanges routes each
 * group the same way, updating the matching entry by id instead of adding one.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.format.AppConstants;
import com.fenratia.mobile.domainmodel.accounts.PlanSummary;
import com.fenratia.mobile.domainmodel.accounts.RetirementPlan;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.domainmodel.summary.EmployerPlanSummary;
import com.fenratia.mobile.domainmodel.summary.LinkedAccountGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class RewardsProgram implements Named2 {
	private String key;
	private String label;
	private List<BalanceItem> balances = null;
	private List<AccountGroup> details = null;
	private Amount openingBalance = null;
	private Amount currentBalance = null;
	private Amount closingBalance = null;
	/**
	 * Leaves the lists and totals null, so getDetails and getBalances return null for a program
	 * made this way.
	 */
	public RewardsProgram(String name) {
		this.key = name;
	}
	public RewardsProgram(String name, PlanSummary[] items, Amount openingBalance, RetirementPlan[] plans, Amount currentBalance, Amount closingBalance, List<AllianceAccount> accounts) {
		this.key = name;
		this.balances = toBalances(items);
		this.details = toDetails(plans, accounts);
		this.openingBalance = openingBalance;
		this.currentBalance = currentBalance;
		this.closingBalance = closingBalance;
	}
	public RewardsProgram(EmployerPlanSummary summary) {
		this.key = summary.getName();
		this.label = summary.getParticipantId();
		// The unvested value becomes the closing balance, the equity award value the opening
		// balance, and the retirement value the current balance. RewardsProgramList calls
		// updateBalances with the same pairing.
		closingBalance = new Amount(summary.getUnvestedValue());
		openingBalance = new Amount(summary.getEquityAwardAccountsValue());
		currentBalance = new Amount(summary.getRetirementAccountsValue());
		parseItems(summary.getAccounts());
	}
	@Override
	public String getName() {
		return key;
	}

	public String getLabel() {
		return label;
	}
	
	public List<BalanceItem> getBalances() {
		return balances;
	}
	public List<AccountGroup> getDetails() {
		return details;
	}
	public Amount getOpeningBalance() {
		return openingBalance;
	}
	public Amount getCurrentBalance() {
		return currentBalance;
	}
	public Amount getClosingBalance() {
		return closingBalance;
	}
	public void updateBalances(BigDecimal openingBalance, BigDecimal closingBalance, BigDecimal currentBalance, LinkedAccountGroup[] accounts) {
		this.openingBalance = new Amount(openingBalance);
		this.closingBalance = new Amount(closingBalance);
		this.currentBalance = new Amount(currentBalance);
		applyChanges(accounts);
	}
	public void applyChanges(LinkedAccountGroup[] items) {
		for (LinkedAccountGroup item : items) {
			// ArrayUtils.indexOf gives the code's position in AppConstants.accountTypesAll, or -1
			// when it is absent. Only positions 8 and 18 are handled, and every other group is
			// skipped.
			switch(ArrayUtils.indexOf(AppConstants.accountTypesAll, item.getType().getCode())) {
			case 8:
				applyDetail(item);
				break;
			case 18:
				applyBalance(item);
				break;
			}
		}
	}
	public void applyDetail(LinkedAccountGroup update) {
		for (AccountGroup summary : details) {
			// Matches the AccountGroup whose name2 equals the group id, updates its amount and
			// linked accounts, and stops at the first match; a group id with no match changes
			// nothing.
			if (StringUtils.equals(summary.getName2(), update.getId())) {
				summary.setAmount(update.getAvailableBalance());
				summary.applySummaries(update.getLinkedAccounts());
				break;
			}
		}
	}
	public void applyBalance(LinkedAccountGroup update) {
		for (BalanceItem item : balances) {
			if (StringUtils.equals(item.getName2(), update.getId())) {
				item.setAmount(update.getAvailableBalance());
				break;
			}
		}
	}
	private void parseItems(LinkedAccountGroup[] items) {
		if (items != null) {
			for (LinkedAccountGroup summary : items) {
				switch(ArrayUtils.indexOf(AppConstants.accountTypesAll, summary.getType().getCode())) {
				case 8:
					// Each list is created only when a matching group appears, so a summary with
					// no such groups leaves details or balances null.
					if (details == null) {
						details = new ArrayList<AccountGroup>();
					}
					details.add(new AccountGroup(summary.getId(), summary.getName(), summary.getAvailableBalance(), summary.getLinkedAccounts(), summary.getHref(), summary.getRel(), summary.isShowDetails()));
					break;
				case 18:
					if (balances == null) {
						balances = new ArrayList<BalanceItem>();
					}
					balances.add(new BalanceItem(summary.getName(), summary.getId(), new Amount(summary.getAvailableBalance())));
					break;
				}
			}
		}
	}
	private static List<BalanceItem> toBalances(PlanSummary[] items) {
		List<BalanceItem> balances = null;
		if (items != null) {
			balances = new ArrayList<BalanceItem>(items.length);
			for (PlanSummary item : items) {
				BigDecimal value = item.getPlanValue();
				// A null plan value gives a null amount rather than an Amount wrapping null, and a
				// null array returns null instead of an empty list.
				Amount balance = value == null ? null : new Amount(value);
				balances.add(new BalanceItem(item.getPlanName(), null, balance));
			}
		}
		return balances;
	}
	private static List<AccountGroup> toDetails(RetirementPlan[] items, List<AllianceAccount> accounts) {
		List<AccountGroup> details = null;
		if (items != null) {
			details = new ArrayList<AccountGroup>(items.length);
			for (RetirementPlan plan : items) {
				BigDecimal value = plan.getPlanValue();
				Amount balance = value == null ? null : new Amount(value);
				// The link is taken only when plan details are present; otherwise the AccountGroup gets
				// null.
				String linkFormat = plan.getPlanDetails() != null ? plan.getPlanDetails().getLink() : null;
				// Each AccountGroup receives the whole accounts list along with its own plan's
				// linked PCRA accounts.
				details.add(new AccountGroup(plan.getPlanName(), balance, plan.getLinkedPcraAccts(), accounts, linkFormat));
			}
		}
		return details;
	}
}
