/*
 * Builds the section list for an account's positions screen in a RecyclerView. setAccount rebuilds
 * the list as an account detail header, a summary section for margin accounts, one positions
 * section per visible group and a disclosures footer. It then hands the list to SectionedAdapter
 * and notifies. View holders come from PositionsViewHolder.create by view type. Call
 * setSectionListener before setAccount, because sections capture the listener when they are
 * created.
 */
package com.fenratia.mobile.activity.account.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fenratia.mobile.activity.account.positions.AccountDetailSection;
import com.fenratia.mobile.activity.account.positions.AccountPositionsSection;
import com.fenratia.mobile.activity.account.positions.AccountSummarySection;
import com.fenratia.mobile.activity.account.positions.DisclosuresSection;
import com.fenratia.mobile.activity.account.positions.PositionsViewHolder;
import com.fenratia.mobile.domainmodel.common.AccountStatus;
import com.fenratia.mobile.indicator.PositionsTableModel;
import com.fenratia.mobile.recyclerView.RecyclerListeners.ItemTouchListener;
import com.fenratia.mobile.recyclerView.SectionSource;
import com.fenratia.mobile.recyclerView.SectionedAdapter;

import java.util.ArrayList;

public class PositionsRecyclerAdapter extends SectionedAdapter {
	private PositionsTableModel account;
	private ArrayList<SectionSource> items = new ArrayList<SectionSource>();
	private final Context context;
	private ItemTouchListener sectionListener;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return createItemHolder(parent, viewType);
	}

	public PositionsRecyclerAdapter(Context context) {
		this.context = context;
	}

	public void setAccount(PositionsTableModel table) {
		this.account = table;

		// addHeaderItem clears items first, so it must stay first; each setAccount replaces the
		// whole list rather than appending to it.
		addHeaderItem();
		addMarginItem();
		// For example, a margin account with 3 visible groups yields header, summary, three
		// position sections and footer: six sections in all.
		addPositionItems();
		addFooterItem();

		setSections(items);
		notifyDataSetChanged();
	}


    /**
	 * Clears the items and adds the header item.
	 */
	private void addHeaderItem() {
		items.clear();
		items.add(new AccountDetailSection(account));
	}

	private void addPositionItems() {
		// An empty group list adds no position sections, leaving the header, the optional summary
		// and the footer.
		for (int i = 0; i < account.getVisibleGroups().size(); i++) {
			items.add(new AccountPositionsSection(i, account, sectionListener));
		}
	}

	
	private void addMarginItem() {
		// Null preferences count as non-margin, so no summary section is added.
		if (account.getPreferences() != null
				&& account.getPreferences().getAcctRole() == AccountStatus.MARGIN) {
			items.add(new AccountSummarySection(account, sectionListener));
		}
	}

	private void addFooterItem() {
			items.add(new DisclosuresSection());
	}

	public PositionsViewHolder createItemHolder(ViewGroup parent, int viewType) {
		return PositionsViewHolder.create(context, parent, viewType);
	}

	public void setSectionListener(ItemTouchListener sectionListener) {
		// Only sections created after this call see the new listener; call setAccount again to
		// pass it to existing sections.
		this.sectionListener = sectionListener;
	}

	public void refresh() {
		// Only notifies; sections are not rebuilt, so a change in groups or margin status needs
		// setAccount.
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return super.getItemCount();
	}
}
