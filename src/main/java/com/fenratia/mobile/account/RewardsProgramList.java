/*
 * Holds the list of RewardsProgram objects with an optional total. It routes employer plan
 * summaries to the program of the same name and flattens the alliance accounts of every program's
 * account groups into one list.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.domainmodel.summary.EmployerPlanSummary;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RewardsProgramList {
	private Amount total;
	private List<RewardsProgram> programs;
	public RewardsProgramList(List<RewardsProgram> programs, Amount total) {
		this.programs = programs;
		setTotal(total);
	}
	/**
	 * total stays null with this constructor.
	 */
	public RewardsProgramList(List<RewardsProgram> programs) {
		this.programs = programs;
	}
	public List<RewardsProgram> getPrograms() {
		return programs;
	}
	public void setPrograms(List<RewardsProgram> programs) {
		this.programs = programs;
	}
	public void setTotal(Amount total) {
		this.total = total;
	}
	public Amount getTotal() {
		return total;
	}
	public void applyUpdates(EmployerPlanSummary[] items) {
		if (items != null) {
			for (EmployerPlanSummary summary : items) {
				// findProgram returns null when no name matches, so every summary name must belong
				// to a program. Arguments go in as opening, closing and current: equity award,
				// unvested and retirement values.
				findProgram(summary.getName()).updateBalances(summary.getEquityAwardAccountsValue(), summary.getUnvestedValue(), summary.getRetirementAccountsValue(), summary.getAccounts());
			}
		}
	}
	public RewardsProgram findProgram(String name) {
		RewardsProgram program = null;
		for (RewardsProgram current : programs) {
			// Case is ignored, so "Plan" matches "PLAN", and the first match is returned.
			if (StringUtils.equalsIgnoreCase(current.getName(), name)) {
				program = current;
				break;
			}
		}
		return program;
	}
	public List<AllianceAccount> collectAccounts() {
		List<AllianceAccount> collection;
		if (programs != null) {
			collection = new ArrayList<AllianceAccount>();
			for (RewardsProgram current : programs) {
				List<AccountGroup> details = current.getDetails();
				if (details != null) {
					for (AccountGroup current2 : details) {
						List<AllianceAccount> items = current2.getItems();
						if (items != null) {
							collection.addAll(items);
						}
					}
				}
			}
		}
		else {
			// null programs give null, while programs with no groups or items give an empty list.
			collection = null;
		}
		return collection;
	}
}
