/*
 * Sectioned adapter that turns an AccountSelectorHelper's account groups into header-plus-accounts
 * sections. The item click listener must be set before setHelper, because each section row copies
 * the listener when it is built. All view holders come from AccountRowViewHolder.create.
 */
package com.fenratia.mobile.accountselector.adapter;

import com.fenratia.mobile.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.accountselector.model.AccountSelectorHelper;
import com.fenratia.mobile.accountselector.rows.BankAccountRow;
import com.fenratia.mobile.accountselector.rows.HeaderAccountsRow;
import com.fenratia.mobile.accountselector.views.AccountRowViewHolder;
import com.fenratia.mobile.recyclerView.RecyclerListeners;
import com.fenratia.mobile.recyclerView.SectionSource;
import com.fenratia.mobile.recyclerView.SectionedAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends SectionedAdapter {

	private Context context;
	private AccountSelectorHelper helper;
	
	/**
	 * Grows on each setHelper call and is never cleared, so calling setHelper twice would repeat
	 * every section.
	 */
	private ArrayList<SectionSource> sections = new ArrayList<SectionSource>();
	private RecyclerListeners.ItemTouchListener itemClickListener;
	
	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createAccountView(viewGroup, viewType);
    }
	
	public AccountAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Sections are appended in a fixed order: brokerage, view-only, then bank. A group whose list
	 * is empty gets no section. For example, two brokerage accounts and one bank account yield two
	 * sections.
	 */
	public void setHelper(AccountSelectorHelper helper) {
		this.helper = helper;
		if (!helper.getBrokerageAccounts().isEmpty())
			addHeaderSection(context.getString(R.string.widget_accounts_row_header_brokerage),helper.getBrokerageAccounts());
		if (!helper.getViewOnlyAccounts().isEmpty())
			addHeaderSection(context.getString(R.string.widget_accounts_row_header_view_only),helper.getViewOnlyAccounts());
		if (!helper.getBankAccounts().isEmpty())
			addBankSection(helper.getBankAccounts());
		
		setSections(sections);
	}
	
	private void addHeaderSection(String header, List<Account2> accounts) {
		// The row receives whatever itemClickListener holds right now, plus the helper's selected
		// account for highlighting.
		sections.add(new HeaderAccountsRow(header,accounts,helper.getSelectedAccount(),itemClickListener));
	}
	
	private void addBankSection(List<Account2> accounts) {
		sections.add(new BankAccountRow(accounts,helper.getSelectedAccount(),itemClickListener));
	}
	
	public AccountRowViewHolder createAccountView(ViewGroup viewGroup, int viewType) {
		// viewType is passed through unchanged, so the holder's create method decides the layout
		// per type.
		return AccountRowViewHolder.create(context, viewGroup, viewType);
	}
	
	public void setItemClickListener(RecyclerListeners.ItemTouchListener listener) {
		this.itemClickListener = listener;
	}
}
