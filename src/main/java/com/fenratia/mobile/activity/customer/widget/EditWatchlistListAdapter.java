/*
 * Backs the editable watchlist with an in-memory list of SymbolEntry objects. Each row is drawn by
 * the inner EditWatchlistItemRow holder, which is stored in the row view's tag so recycled views
 * can be rebound. The list's drag-drop and remove callbacks reorder or delete entries.
 * buildNewSymbolList reads the current order back as a string array. Every change to the list
 * calls notifyDataSetChanged so the view redraws.
 */
package com.fenratia.mobile.activity.customer.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.customer.EditWatchlistActivity;
import com.fenratia.mobile.activity.customer.EditWatchlistActivity.SymbolEntry;
import com.fenratia.mobile.widget.TouchListView;

import java.util.ArrayList;
import java.util.List;

public final class EditWatchlistListAdapter extends BaseAdapter implements TouchListView.RemoveListener, TouchListView.DropListener{
	
	private EditWatchlistActivity activity;
	/**
	 * The list is replaced by clear and updateWatchListData, and changed in place by addItem, drop
	 * and remove. A list passed to updateWatchListData is kept by reference, so those later
	 * changes also reach the caller's list.
	 */
	private List<SymbolEntry> symbols;

	public EditWatchlistListAdapter(EditWatchlistActivity activity) {
		super();
		this.activity = activity;
		this.symbols = new ArrayList<SymbolEntry>();
	}

	@Override
	public int getCount() {
		return symbols.size();
	}

	@Override
	public SymbolEntry getItem(int position) {
		return symbols.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an entry's id changes whenever drop or remove shifts it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
			SymbolEntry symDetail = getItem(position);

			EditWatchlistItemRow row;
			if (convertView == null) {
				row = new EditWatchlistItemRow(viewGroup);
				convertView = row.getView();
			} else {
				// A recycled view always carries its holder in its tag, set in the
				// EditWatchlistItemRow constructor.
				row = (EditWatchlistItemRow)convertView.getTag();
			}
			row.setSymbolDetail(symDetail,position);
			return convertView;
	}
		
	public void clear() {
		symbols = new ArrayList<SymbolEntry>();
		notifyDataSetChanged();
	
	}
	
	public String[] buildNewSymbolList(){
		
		int count = getCount();
		String[] symbols = new String[count];
		

		

		// The array matches getCount in length and keeps the list order; a null entry leaves a
		// null slot at its index.
		for(int i =0; i<count; i++){
			
			SymbolEntry item = getItem(i);
			if(item != null){
				symbols[i] = item.getSymbol();
			}
			
		}

		return symbols;
		
	}
	
	public void updateWatchListData(List<SymbolEntry> symbols){
		// A null or empty list is ignored and the previous entries stay shown; clear is the only
		// way to empty the adapter.
		if(symbols != null && symbols.size()>=1){
			this.symbols = symbols;
			notifyDataSetChanged();
		}
	}
	
	public void addItem( SymbolEntry symbol ){
		if(symbol != null){
			symbols.add(symbol);
			notifyDataSetChanged();
		}
	}

	@Override
	public void drop(int from, int to) {
		// The target index applies after the removal. For example, with [A,B,C], drop(0,2) removes
		// A to give [B,C], then inserts it at 2 to give [B,C,A]. Neither index is range-checked,
		// so an out-of-range value throws IndexOutOfBoundsException.
		SymbolEntry temp = symbols.get(from);
		symbols.remove(from);
		symbols.add(to, temp);
		notifyDataSetChanged();
	}

	@Override
	public void remove(int which) {
		// Out-of-range indices are ignored without notifying observers.
		if( which >= 0 && which < symbols.size()){
			symbols.remove(which);
			notifyDataSetChanged();
		}
	}
	public class EditWatchlistItemRow {

		private RelativeLayout rowLayout;
		private SymbolEntry symDetail;
		/**
		 * Stays -1 until the row is first bound, then holds the list position of its entry.
		 */
		private int symbolIdx = -1;

		TextView txtSymbol = null;
		TextView txtDesc = null;

		public EditWatchlistItemRow(ViewGroup viewGroup) {
			rowLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.widget_customer_edit_watchlist_details_row, viewGroup, false);
			rowLayout.setTag(this);
			txtSymbol = (TextView)rowLayout.findViewById(R.id.customer_watchlist_detail_symbol);
			txtDesc = (TextView)rowLayout.findViewById(R.id.customer_watchlist_detail_desc);
		}

		public View getView() {
			return rowLayout; 
		}

		public void setSymbolDetail(SymbolEntry symDetail,int symbolIdx) {

			this.symDetail = symDetail;
			this.symbolIdx = symbolIdx;
		    // Registration is repeated on every bind, so rebound recycled rows also open the
		    // context menu.
		    activity.registerForContextMenu((View)rowLayout);
			renderSymbolDetail();
		}


		public SymbolEntry getSymbolDetail() {
			return symDetail;
		}

		public int getSymbolIndex() {
			return symbolIdx;
		}

		public void renderSymbolDetail() {

			// symbol
			txtSymbol.setText(symDetail.getSymbol());

			// desc
			if(symDetail.getDescription() == null || symDetail.getDescription().trim().equals("")) {
				txtDesc.setText("");
			}else{
				txtDesc.setText(symDetail.getDescription().toUpperCase());
			}

		}


	}

}
