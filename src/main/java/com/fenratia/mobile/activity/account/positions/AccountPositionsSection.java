/*
 * Turns the column at accountIndex into recycler rows: a header, one row per item, and a trailing
 * total row only when there are several items. getItemId chooses each row's view type from its
 * position.
 */
package com.fenratia.mobile.activity.account.positions;

import com.fenratia.mobile.indicator.PositionsTableModel;
import com.fenratia.mobile.recyclerView.RecyclerListeners.ItemTouchListener;
import com.fenratia.mobile.recyclerView.SectionSource;

public class AccountPositionsSection implements SectionSource<PositionsViewHolder> {
    private PositionsTableModel account;
    private int accountIndex;
	private ItemTouchListener clickListener;
	private static int VIEW_TYPE = 1;
	
	public AccountPositionsSection(int index, PositionsTableModel account, ItemTouchListener clickListener){
		this.account = account;
		accountIndex = index; 
		this.clickListener = clickListener; 
	}
    
	/*
	 *  how many items do we have
	 */
	@Override
	public int getItemCount() {
		return account.getItems(accountIndex).length;
	}
 
	/*
	 *  how many header rows
	 */
	@Override
	public int getHeaderCount() {
		// Two header rows when there is more than one item, which reserves room for the total row;
		// otherwise one.
		boolean isValid = getItemCount() > 1;
		
        return isValid ? VIEW_TYPE + 1 : VIEW_TYPE;
	}
 
	/*
	 *  position of the last row
	 */
	@Override
	public int getFooterCount() {

		// Gives the last row's index, not a count: 3 items give 3 + 2 - 1 = 4, which is the total
		// row.
		int offset = getItemCount() + getHeaderCount();

        return  offset - 1;
	}
 
	/*
	 *  bind the viewholder for the given row
	 */
	@Override
	public void bindViewHolder(PositionsViewHolder viewHolder, int index) {
		viewHolder.bindPosition( accountIndex, account, index, clickListener);
		
	}
 
	/*
	 * return the view type to use for the row
	 */
	@Override
	public int getItemId(int position) {
		int viewType = 0;
		
		// With one item, position 1 equals getFooterCount(), but because there are not several
		// positions it stays a position row.
		if (position == 0) {
			viewType = PositionsViewHolder.TYPE_HEADER;
		} else if (position == getFooterCount() && hasMultiplePositions()) {
			viewType = PositionsViewHolder.TYPE_TOTAL;
		} else {
			// Cash columns use the PositionRowBinder type; both position types share the same row
			// layout in PositionsViewHolder.create.
			if(account.isCashColumn(accountIndex)){
				viewType = PositionsViewHolder.TYPE_POSITION_BINDER;
			}
			else{
			viewType = PositionsViewHolder.TYPE_POSITION;
			}
		}
		return viewType;
	}
	
	private boolean hasMultiplePositions() {
		return account.getItems(accountIndex).length > 1;
    }
	
	
}
