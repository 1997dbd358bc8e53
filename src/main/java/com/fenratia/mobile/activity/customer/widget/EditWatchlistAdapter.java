package com.fenratia.mobile.activity.customer.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.customer.EditWatchlistActivity;
import com.fenratia.mobile.activity.customer.EditWatchlistActivity.SymbolEntry;
import com.fenratia.mobile.retail.watchlist2.SymbolQuote;
import com.fenratia.mobile.widget.TouchListView;

import java.util.ArrayList;
import java.util.List;

/**
 * EditWatchlistAdapter adapts the items in the Edit Watchlist list to UI. The
 * datastructure intended for this is the SymbolEntry items found in
 * EditWatchlistActivity.
 * 
 */
public final class EditWatchlistAdapter extends BaseAdapter implements TouchListView.DropListener,
		TouchListView.RemoveListener {

	private List<SymbolEntry> items = new ArrayList<SymbolEntry>();
	private EditWatchlistActivity activity;

	/**
	 * Instantiates a new adapter with the host activity.
	 * 
	 * @param activity
	 */
	public EditWatchlistAdapter(EditWatchlistActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the internal list of symbol entries as a set of SDK instruments.
	 * 
	 * @return
	 */
	public SymbolQuote[] toInstruments() {
		// Builds new quote objects that carry only the symbol and description; an empty adapter
		// gives an empty array.
		int countEntries = items.size();
		SymbolQuote[] instruments = new SymbolQuote[countEntries];
		SymbolEntry entry = null;
		for (int i = 0; i < instruments.length; i++) {
			entry = items.get(i);
			instruments[i] = new SymbolQuote(entry.getSymbol(), entry.getDescription());
		}
		return instruments;
	}

	/**
	 * Retrieves a specific entry at a specified zero index
	 * 
	 * @param index
	 * @return
	 */
	public SymbolEntry getItemAt(int index) {
		return items.get(index);
	}

	@Override
	public Object getItem(int index) {
		return getItemAt(index);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift after a drop or a removal.
		return position;
	}

	@Override
	public View getView(int index, View itemView, ViewGroup parent) {
		SymbolEntry entry = getItemAt(index);
		RowHolder holder = null;

		if (itemView == null) {
			holder = new RowHolder(parent);
			itemView = holder.getRowView();
		} else {
			// The RowHolder constructor sets this tag, so every recycled row carries its holder.
			holder = (RowHolder) itemView.getTag();
		}
		holder.bind(entry, index);

		return itemView;
	}

	/**
	 * Tells the adapter to redraw the views in question. This is forwarded to
	 * the base class as a notifyDataSetChanged.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	/**
	 * Empties the list, e.g. when the watchlist is deleted.
	 */
	public void reset() {
		items.clear();
		notifyDataSetChanged();
	}

	/**
	 * Returns a simple list of symbols in the adapter
	 * 
	 * @return String array with all the symbols; positions holding a null
	 *         entry are left null.
	 */
	public String[] getSymbols() {
		final int count = this.getCount();
		String[] symbols = new String[count];
		SymbolEntry item = null;

		for (int i = 0; i < count; i++) {
			item = getItemAt(i);
			if (item != null) {
				symbols[i] = item.getSymbol();
			}
		}

		return symbols;
	}

	/**
	 * Loads the internal symbol entries with the ones provided. This replaces
	 * what was previously there. Null or empty lists are ignored.
	 * 
	 * @param items
	 *            List of SymbolEntry items to work from.
	 */
	public void setItems(List<SymbolEntry> items) {
		// Null or empty input leaves the current items in place, so the list cannot be cleared
		// through this method.
		if (items != null && items.size() >= 1) {
			// The list is kept as given, not copied, so drop, remove and addItem change the
			// caller's list too.
			this.items = items;
			notifyDataSetChanged();
		}
	}

	/**
	 * Convenience method that adds an entry to the local items and redraws
	 * the list. Should be used when a new entry is added to the symbols
	 * locally.
	 * 
	 * @param item
	 *            SymbolEntry to add to the list.
	 */
	public void addItem(SymbolEntry item) {
		if (item != null) {
			this.items.add(item);
			notifyDataSetChanged();
		}
	}

	public class RowHolder {
		private RelativeLayout row;
		private SymbolEntry item;
		private int position;

		TextView symbolView = null;
		TextView descView = null;

		/**
		 * Constructor that sets the parent and initializes the layout from the
		 * inflater.
		 * 
		 * @param parent
		 */
		public RowHolder(ViewGroup parent) {
			// -1 marks a holder that has not been bound yet.
			position = -1;

			row = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.widget_customer_edit_watchlist_details_row, parent,
					false);
			row.setTag(this);

			symbolView = (TextView) row.findViewById(R.id.customer_watchlist_detail_symbol);
			descView = (TextView) row.findViewById(R.id.customer_watchlist_detail_desc);
		}

		public View getRowView() {
			return row;
		}

		/**
		 * Binds a symbol entry and its position to the row view.
		 * 
		 * @param item
		 * @param position
		 */
		public void bind(SymbolEntry item, int position) {
			this.item = item;
			this.position = position;

			// Register for the context menu
			activity.registerForContextMenu(row);
			
			// Update our UI
			updateViews();
		}
		
		/**
		 * Retrieves the currently bound SymbolEntry value for this row.
		 * @return
		 */
		public SymbolEntry getItem() {
			return item;
		}
		
		/**
		 * Retrieves the position of the row relative to an adapter
		 * 
		 * @return
		 */
		public int getPosition() {
			return position;
		}

		/**
		 * Updates the views from the bound item.
		 */
		public void updateViews() {
			// Things can return null, ensure the value is handled
			symbolView.setText(item.getSymbol());
			// A null or blank description shows as empty text; any other description is shown in
			// upper case.
			if (item.getDescription() == null || item.getDescription().trim().equals(""))
				descView.setText("");
			else
				descView.setText(item.getDescription().toUpperCase());
		}

	}

	@Override
	public void drop(int from, int to) {
		// The entry is removed before it is inserted, so to is an index into the shortened list:
		// dropping 0 onto 2 turns [A, B, C] into [B, C, A]. A from outside the list throws.
		SymbolEntry item = items.get(from);
		items.remove(from);
		items.add(to, item);
		notifyDataSetChanged();
	}

	@Override
	public void remove(int position) {
		// Out-of-range positions are ignored, with no redraw.
		if (position >= 0 && position < items.size()) {
			items.remove(position);
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Sets a new description on every entry in this adapter with the
	 * specified symbol and redraws the list.
	 * 
	 * @param symbol
	 * @param newDescription
	 *            new value
	 */
	public void renameSymbol(String symbol, String newDescription) {
		if (items != null && items.size() >= 1) {
			// Every entry with a matching symbol is updated, not only the first; the list is
			// redrawn even when none matched.
			for (SymbolEntry item : items) {
				if (item.getSymbol().equals(symbol)) {
					item.setDescription(newDescription);
				}
			}
			notifyDataSetChanged();
		}
	}
}
