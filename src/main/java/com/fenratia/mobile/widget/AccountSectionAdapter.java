/*
 * Splits a list of Account2 into sections, one AccountListAdapter per run of accounts that share
 * type and role, and keeps one selected account marked across all sections. setItems stores the
 * selection, rebuilds the sections and then notifies the list. selectPosition picks the account at
 * a flat position and pushes it to every section.
 */
package com.fenratia.mobile.widget;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

import com.fenratia.mobile.account.Account2;

public class AccountSectionAdapter extends SectionedAdapter {

	public static final int TYPE_ITEM3 = 2;
	public static final int TYPE_SECTION = 3;

	private Account2 selectedItem = null;

	public AccountSectionAdapter(Activity activity) {
		super(activity);
		this.separatorsEnabled = false;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	public void setItems(List<Account2> accounts, int[] acctTypes,
			Account2 selectedItem) {
		this.selectedItem = selectedItem;
		rebuildSections(accounts, acctTypes);
		this.notifyDataSetChanged();
	}

	public void selectPosition(int position) {
		// The item at a flat position must be an Account2, or this cast throws.
		this.selectedItem = (Account2) this.getItem(position);
		refreshSelection();
	}

	public void clearSections2() {
		this.clearSections();
		this.notifyDataSetChanged();
	}

	/**
	 * Without acctTypes, every account goes into one section built from the first account's type
	 * and role. With acctTypes, accounts whose type is not listed are dropped, and a new section
	 * starts whenever type or role differs from the previous kept account. Grouping therefore
	 * depends on input order: kept types A, A, B, A give three sections of 2, 1 and 1 accounts.
	 */
	protected void rebuildSections(List<Account2> accounts, int[] acctTypes) {

		// Clearing first means a null or empty list leaves no sections rather than stale ones.
		clearSections2();
		if (accounts == null || accounts.size() == 0)
			return;

		int typePrev = -1;
		int acctRoleType = -1;
		AccountListAdapter adapter = null;

		if (acctTypes == null) {
			int type = accounts.get(0).getType();
			int acctRole = accounts.get(0).getAcctRole();
			adapter = new AccountListAdapter(getActivity().getResources(),
					getInflater(), type, acctRole);
			addSection(adapter);
			adapter = (AccountListAdapter) getCurrentSection();

			for (Iterator<Account2> iterator = accounts.iterator(); iterator
					.hasNext();) {
				Account2 account = iterator.next();
				adapter.addAccount(account);
				if (selectedItem != null && adapter != null) {
					adapter.setSelectedAccount(selectedItem);
				}
			}
		} else {
			for (Iterator<Account2> iterator = accounts.iterator(); iterator
					.hasNext();) {
				Account2 account = iterator.next();

				if (ArrayUtils.contains(acctTypes, account.getType())) {
					if (account.getType() != typePrev
							|| account.getAcctRole() != acctRoleType) {
						typePrev = account.getType();
						acctRoleType = account.getAcctRole();

						adapter = new AccountListAdapter(getActivity()
								.getResources(), getInflater(), typePrev,
								acctRoleType);
						addSection(adapter);
					}
					adapter = (AccountListAdapter) getCurrentSection();
					adapter.addAccount(account);
				}
				// Once any section exists, this runs for dropped accounts too and marks the
				// selection on the current section.
				if (selectedItem != null && adapter != null) {
					adapter.setSelectedAccount(selectedItem);
				}
			}
		}
	}

	protected void refreshSelection() {
		Object[] adapters = getSections();
		for (int i = 0; i < adapters.length; i++) {
			if (adapters[i] instanceof AccountListAdapter) {
				((AccountListAdapter) adapters[i])
						.setSelectedAccount(selectedItem);
			}
		}
	}
}
