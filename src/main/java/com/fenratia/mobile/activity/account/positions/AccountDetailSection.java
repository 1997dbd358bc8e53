/*
 * A recycler section of exactly one header row, with no items and no footer. Binding hands the
 * whole PositionsTableModel to the holder's bindDetail, and every position reports TYPE_DETAIL,
 * the only type bindDetail acts on.
 */
package com.fenratia.mobile.activity.account.positions;

import com.fenratia.mobile.indicator.PositionsTableModel;
import com.fenratia.mobile.recyclerView.SectionSource;

public class AccountDetailSection implements SectionSource<PositionsViewHolder>{
    private static final int VIEW_TYPE = 1;
    private PositionsTableModel account;
	
    
	public AccountDetailSection(PositionsTableModel account){
		this.account = account;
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
		viewHolder.bindDetail( account);
	}
 
	@Override
	public int getItemId(int position) {
		return PositionsViewHolder.TYPE_DETAIL;
	}
}
