package com.fenratia.mobile.activity.customer.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.customer.WatchlistsActivity;
import com.fenratia.mobile.activity.customer.WatchlistsFragment;
import com.fenratia.mobile.activity.marketData.adapter.StreamingQuoteCache;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.watchlist2.PositionSymbolDetail;
import com.fenratia.mobile.retail.watchlist2.SymbolQuote;
import com.fenratia.mobile.retail.watchlist2.WatchlistEntry;
import com.fenratia.mobile.widget.SectionedAdapter;

/**
 * Provides the views and data for the watchlist listings. Watchlist symbols
 * are shown in sections, each with its own header, followed by a row for
 * adding a symbol.
 */
public class WatchlistAdapter extends SectionedAdapter {
	public static final int VIEW_TYPE_SECTION_HEADER = 2;
	public static final int VIEW_TYPE_ADD_SYMBOL = 3;
	public static final int VIEW_TYPE_POSITION_ROW = 4;
	private boolean showAddRow = true;
	
	private WatchlistsActivity activity;
	private WatchlistsFragment presenter;

	public WatchlistAdapter(WatchlistsActivity activity, final WatchlistsFragment presenter) {
		super(activity);
		this.activity = activity;
		this.presenter = presenter;
	}

	/** Shows or hides the add-symbol row. */
	public void setAddRowEnabled(boolean enabled) {
		showAddRow = enabled;
		notifyDataSetChanged();
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public int countItems() {
		// The add-symbol row is one extra item on top of the section rows while showAddRow is set.
		return showAddRow ? super.countItems() + 1 : super.countItems();
	}

	@Override
	protected int getSectionViewType(int position) {
		// The add-symbol row at position 0 is the only section view; any other position throws.
		switch (position) {
		case 0:
			return VIEW_TYPE_ADD_SYMBOL;
		}
		throw new ArrayIndexOutOfBoundsException("position is too high");
	}

	@Override
	protected View getSectionView(int position, View convertView, ViewGroup parent) {
		AddSymbolRowHolder holder = null;
		switch (position) {
		case 0:
			if (convertView == null) {
				// canAddSymbol is read each time the row is shown, so a recycled row gets the
				// current flag.
				holder = new AddSymbolRowHolder(parent, activity, presenter, presenter.canAddSymbol());
				convertView = holder.getRootView();
				
			} else {
				holder = (AddSymbolRowHolder)convertView.getTag();
				holder.canAddSymbol = presenter.canAddSymbol();
			}
			return convertView;			
		}
		throw new ArrayIndexOutOfBoundsException("position is too high");
	}

	/**
	 * Forces the adapter to request that all view items redraw. This calls
	 * reload with false parameter.
	 */
	public void refresh() {
		// performRequest has no effect, so refresh only clears the sections and redraws.
		reload(false);
	}

	/**
	 * Clears all the sections and redraws the listings.
	 * 
	 * @param performRequest
	 *            Currently ignored.
	 */
	public void reload(boolean performRequest) {
		/*
		 * Ensure that all the sections are cleared.
		 */
		clearSections();

		notifyDataSetChanged();
	}

	/**
	 * Adds the position section (if it has symbols) and the watchlist section
	 * of the given watchlist to the adapter and broadcasts the change to the
	 * UI.
	 * 
	 * @param watchlist
	 *            Watchlist that needs to get into the adapter.
	 * @param quotes
	 *            Source of the quotes shown in the rows.
	 */
	public void updateWatchlists(WatchlistEntry watchlist, StreamingQuoteCache.QuoteAccessor quotes) {
		// Sections are appended and existing ones are not cleared here, so reload must run first
		// or a watchlist shows twice.
		SymbolQuote[] instruments = null;
		// A null watchlist changes nothing and sends no notification.
		if (watchlist != null) {
			PositionSymbolDetail details = watchlist.getPositionSymbolDetail();
			if (details != null) {
				instruments = details.getSymbolDetails();
			}
			// The positions section is added only when it has symbols, and always ahead of the
			// watchlist section.
			if (instruments != null && instruments.length > 0) {
				addSection(new WatchlistSectionAdapter(activity, instruments, true, details.getAccountName(),
						FormatUtils.maskNumber(details.getAccountId(), 3), quotes));
			}
			instruments = watchlist.getSymbolDetails();
			// An empty symbol array still adds the section so its header shows; only null is
			// skipped.
			if (instruments != null) {
				addSection(new WatchlistSectionAdapter(activity, instruments, watchlist.getWatchlistName(), false, quotes));
			}
			// Broadcast an update to the views.
			notifyDataSetChanged();
		}
	}

	/**
	 * Holds the behaviors for the watchlist add symbol row.
	 */
	public static class AddSymbolRowHolder implements View.OnClickListener {

		private WatchlistsActivity activity;
		private WatchlistsFragment presenter;
		private LinearLayout rootView;
		private Button addButton;
		private boolean canAddSymbol = false;
		
		public AddSymbolRowHolder(ViewGroup parent, WatchlistsActivity activity, final WatchlistsFragment presenter, boolean canAddSymbolFlag) {
			this.canAddSymbol = canAddSymbolFlag;
			this.rootView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_customer_watchlist_add_symbol_row, parent, false);
			this.rootView.setTag(this);
			this.activity = activity;
			this.presenter = presenter;

			//Make sure a button gets rendered
			addButton = (Button) rootView.findViewById(R.id.watchlist_add_symbol_button);
			r.a(addButton,this);
		}
		
		/**
		 * Sets the button enabled status to whatever is passed in.
		 * 
		 * @param enabled
		 */
		public void setButtonEnabled(boolean enabled) {
			addButton.setEnabled(enabled);
		}

		public View getRootView() {
			return rootView;
		}
		
		@Override
		public void onClick(View view) {
			// When no more symbols may be added, a dialog names the limit from
			// presenter.maxSymbols() instead of opening the lookup.
			if (view == addButton) {
				//Check to see if they can add another symbol
				 if (canAddSymbol)
					 //Yes they can add another symbol
					 presenter.openSymbolLookup();
				 else
					 //They won't be able to add another symbol.  Show a messages that they cannot add another symbol
					 activity.showMessageDialog(null, activity.getString(R.string.watchlists_max_symbol_add_message, Integer.valueOf(presenter.maxSymbols())),null).show(activity.getSupportFragmentManager(), null);
			}
		}
	}
}
