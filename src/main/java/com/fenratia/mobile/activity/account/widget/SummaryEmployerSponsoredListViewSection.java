/*
 * Counts the rows of a list section for one employer-sponsored account: a title row, a block for
 * its retirement accounts, and a single row for all of its equity awards when it has any. The
 * count is worked out on first request and cached in instance fields, so it reflects the account
 * as it was at that moment.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.service.account.domainmodel.EmployerSponsoredAccount;
import com.fenratia.mobile.service.account.domainmodel.RetirementAccount;
import com.fenratia.mobile.widget.BaseListSection;

import java.util.List;

public class SummaryEmployerSponsoredListViewSection extends BaseListSection {

	/**
	 * -1 marks the counts as not yet computed, and getCount fills all three at once.
	 */
	private int retirementRowsCount = -1;
	private int equityAwardsRowsCount = -1;
	private int computedCount = -1;
	private AccountSummaryActivity activity;
	private LayoutInflater inflater;
	private EmployerSponsoredAccount content;
		
	
	public SummaryEmployerSponsoredListViewSection(AccountSummaryActivity activity, LayoutInflater inflater, EmployerSponsoredAccount account) {
		this.activity = activity;
		this.inflater = inflater;
		this.content = account;
	}
	
	@Override
	public int getCount() {
		
		if (computedCount == -1) {
			List<RetirementAccount> retirementAccounts = content.getRetirementAccounts();
			// A non-null retirement list adds its accounts plus two rows. An empty list still
			// gives two rows, while null gives none.
			retirementRowsCount = ((retirementAccounts != null) ? retirementAccounts.size() + 2 : 0);
			equityAwardsRowsCount = (content.getEquityAwardAccounts() != null
					&& content.getEquityAwardAccounts().size() > 0) ? 1 : 0;
			// Example: three retirement accounts and two equity awards give (3 + 2) + 1 + 1 = 7.
			// With no retirement list and no awards, the count is 1.
			computedCount = retirementRowsCount + 1 + equityAwardsRowsCount; 
		}

		return computedCount;
	}

	@Override
	public int getNonDataCount() {
		return super.getNonDataCount();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (position != 0) {
			
			position--;
			if (retirementRowsCount - position > 0) {
				if (position == 0) {
					// Retirement Row
				} else if (position == retirementRowsCount - 1) {
					// pay and save
				} else {
					// dashed line
				}
			} else {
				// separator
				
				// eqty or footer
				
				
			}
		} else {
			// title
		}
		
		
		return null;
	}
}
