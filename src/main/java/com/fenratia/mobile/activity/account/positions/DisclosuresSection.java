/*
 * A data-free recycler section of one header row, with no items and no footer. Binding calls the
 * holder's showDisclosures, and every position reports TYPE_DISCLOSURES, the type for which create
 * builds a Disclosures view.
 */
package com.fenratia.mobile.activity.account.positions;

import com.fenratia.mobile.recyclerView.SectionSource;

public class DisclosuresSection implements SectionSource<PositionsViewHolder>{
    private static final int VIEW_TYPE = 1;
    
	public DisclosuresSection(){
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
		viewHolder.showDisclosures();
	}
 
	@Override
	public int getItemId(int position) {
		return PositionsViewHolder.TYPE_DISCLOSURES;
	}
}
