/*
 * Section source for a titled group of accounts, used for the brokerage and view-only sections. It
 * reports one header position followed by the accounts. The view holder receives the title, the
 * selected account and the full list, and picks what to show from the position.
 */
package com.fenratia.mobile.accountselector.rows;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.accountselector.views.AccountRowViewHolder;
import com.fenratia.mobile.recyclerView.RecyclerListeners;
import com.fenratia.mobile.recyclerView.SectionSource;

import java.util.List;

public class HeaderAccountsRow implements SectionSource<AccountRowViewHolder> {

	private String title;
	private List<Account2> accounts;
	private RecyclerListeners.ItemTouchListener listener;
	private Account2 selectedAccount;
	
	public HeaderAccountsRow(String title, List<Account2> accounts,Account2 selectedAccount,RecyclerListeners.ItemTouchListener listener) {
		this.title = title;
		this.accounts = accounts;
		this.listener = listener;
		this.selectedAccount = selectedAccount;
	}
	
	@Override
	public int getItemCount() {
		return accounts.size();
	}

	@Override
	public int getHeaderCount() {
		return 1;
	}
	
	@Override
	public int getFooterCount() {
		// Evaluates to the item count because the header count is 1. For example, 4 accounts give
		// 4 + 1 - 1 = 4.
		return getItemCount()+getHeaderCount()-1;
	}

	@Override
	public void bindViewHolder(AccountRowViewHolder holder, int partitionPosition) {
		// The whole list and the raw position are handed over, so the holder does its own header
		// offset.
		holder.bind(title, selectedAccount, accounts, partitionPosition,listener);
	}

	@Override
	public int getItemId(int partitionPosition) {
		// the first position holds the section header
		return partitionPosition == 0 ? 0 : 1;
	}

}
