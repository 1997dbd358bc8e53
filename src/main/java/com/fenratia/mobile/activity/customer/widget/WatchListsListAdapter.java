package com.fenratia.mobile.activity.customer.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.customer.WatchlistsActivity;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.widget.SectionedAdapter;

import schwab.mobile.account.watchlistservice.PositionSymbolDetail;
import schwab.mobile.account.watchlistservice.SymbolDetail;
import schwab.mobile.account.watchlistservice.WatchlistDetail;

/**
 * A list with one fixed add-symbol row ahead of the sections, an optional positions section and
 * then the watchlist section.
 */
public class WatchListsListAdapter extends SectionedAdapter {

	public static final int HEADER_VIEW_TYPE = 2;

	public static final int ADD_SYMBOL_VIEW_TYPE = 3;

	/**
	 * View types must lie in 0..count-1. Sections use 1 for symbol rows and 2 for labels, and this
	 * class uses 3 for the add-symbol row, so the count is 4.
	 */
	public static final int VIEW_TYPE_COUNT = 4;

	private WatchlistsActivity activity;

	private boolean isAddSymbolVisible = true;

	/**
	 *
	 * @param context the context this ListAdapter is in
	 */
	public WatchListsListAdapter(WatchlistsActivity context) {
		super(context);
		activity = context;
		
	}
	


	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	/**
	 * Accounts for the AddSymbolRow, and delegates to super for the rest
	 */
	public int getNonSeparatorCount() {
		// isAddSymbolVisible is only set where it is declared, so the add-symbol row is always
		// counted.
		if (isAddSymbolVisible) {
			return super.getNonSeparatorCount() + 1;
		}
		
		return super.getNonSeparatorCount();
	}

	/**
	 * Returns the view types for: AddSymbolRow
	 */
	@Override
	protected int getNonSectionViewType(int position) {
		// Position 0 is the only non-section item; any other position throws.
		if (position == 0) {
			return ADD_SYMBOL_VIEW_TYPE;
		}else {
			throw new ArrayIndexOutOfBoundsException("position is too high");
		} 
	}

	/**
	 * Constructs and returns one of the following depending on the type of view needed:
	 * AddSymbolRow
	 */
	@Override
	protected View getNonSectionView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			if (convertView == null) {
				// The enabled state is read from the activity when the row is created, and read
				// again whenever a recycled row is reused.
				AddSymbolRow row = new AddSymbolRow(parent,activity,activity.isAddSymbolEnabled());
				convertView = row.getView();
			} else {
				AddSymbolRow tag = (AddSymbolRow) convertView.getTag();
				tag.isAddSymBtnEnabled = activity.isAddSymbolEnabled();
			}
		} else {
			throw new ArrayIndexOutOfBoundsException("position is too high");
		}
			

		return convertView;
	}

	/**
	 * Clears all view sections from the model and
	 * notifies all observers
	 */
	public void clear() {
		clear(false);
	}

	/**
	 * Clears all position and watchlist sections from the model
	 * and always notifies all observers.
	 * @param notifyDataSetChangedNow ignored
	 */
	public void clear(boolean notifyDataSetChangedNow) {
		clearSections();
		notifyDataSetChanged();
	
	}

	/**
	 * Loads data into sections of the model
	 * @param watchlist the WatchlistDetail containing position and watchlist data to load
	 */
	public void updateWatchListData(WatchlistDetail watchlist) {
		// A null watchlist changes nothing and sends no notification. Sections are appended to any
		// already present; they are not cleared here.
		if( watchlist != null) {
			SymbolDetail[] symDetails = null;
			// Prepare position data
			PositionSymbolDetail posSymDetail = watchlist.getPositionSymbolDetail();
			if( posSymDetail != null ) {
				symDetails = posSymDetail.getSymbolDetails();
			}

			if ( symDetails != null && symDetails.length > 0 ) 
			{
				// The positions section uses the constructor that stores the nickname and
				// formatted id shown in its label row.
				addSection(new WatchlistListViewSection(activity,symDetails,true, 
						posSymDetail.getAcctNickNm(), 
						TextFormatter.formatAccountId(posSymDetail.getAcctId(), 3)));
			}
			symDetails = watchlist.getSymbolDetails();
			if ( symDetails != null && symDetails.length > 0 ) 
			{
				// isDisplayingPositions is false, so symbol rows in this section register for the
				// context menu.
				addSection(new WatchlistListViewSection(activity, symDetails, watchlist.getWatchlistName(),false));
			}
			notifyDataSetChanged();

		}
	}

	public static class AddSymbolRow implements View.OnClickListener {
		private LinearLayout rowLayout;
		private Button addSymButton;
		private WatchlistsActivity activity;
		private boolean isAddSymBtnEnabled = false;
		
		
		public AddSymbolRow(ViewGroup parent, WatchlistsActivity activity, boolean addSymButtonState) {
			isAddSymBtnEnabled = addSymButtonState;
			rowLayout = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_customer_watchlist_add_symbol_row, parent, false);
			rowLayout.setTag(this);
			this.activity = activity;
			addSymButton = (Button)rowLayout.findViewById(R.id.watchlist_add_symbol_button);
			addSymButton.setOnClickListener(this);
		}
		public void isEnabled(boolean enabled) {
			addSymButton.setEnabled(enabled);
		}
		
		public View getView() {
			return rowLayout; 
		}
		
		@Override
		public void onClick(View v) {
			if (v == addSymButton) {
				// A disabled state still takes clicks and shows the maximum-symbols error instead
				// of starting an add.
				if (isAddSymBtnEnabled) {
					activity.addSymbolSelected();
				} else {
					activity.createErrorDialog(null, activity.getString(R.string.watchlists_max_symbol_add_message), null).show();
				}
			}
		}
	}

}
