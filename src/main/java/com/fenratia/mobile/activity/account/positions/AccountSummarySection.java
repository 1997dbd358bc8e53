/*
 * A recycler section of one header row, with no items and no footer, that binds the account and
 * the click listener into the holder's external link row.
 */
package com.fenratia.mobile.activity.account.positions;

import com.fenratia.mobile.indicator.PositionsTableModel;
import com.fenratia.mobile.recyclerView.RecyclerListeners.ItemTouchListener;
import com.fenratia.mobile.recyclerView.SectionSource;

public class AccountSummarySection implements SectionSource<PositionsViewHolder>{
    private static final int VIEW_TYPE = 1;
    private PositionsTableModel account;
	private ItemTouchListener clickListener;

	public AccountSummarySection(PositionsTableModel account, ItemTouchListener clickListener){
		this.account = account;
		 this.clickListener = clickListener; 
	}
    
	@Override
	public int getItemCount() {
		return 0;
	}
 
	@Override
	public int getHeaderCount() {
		return VIEW_TYPE;
	}
 
	@Override
	public int getFooterCount() {
		return 0;
	}
 
	@Override
	public void bindViewHolder(PositionsViewHolder viewHolder, int position) {
		viewHolder.bindExternalLink( account, clickListener);
	}
 
	@Override
	public int getItemId(int position) {
		// VIEW_TYPE is 1, which equals PositionsViewHolder.TYPE_EXTERNAL_LINK, the only type
		// bindExternalLink acts on.
		return VIEW_TYPE;
	}
}
