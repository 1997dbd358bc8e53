/*
 * Supplies one section of the sectioned watchlist list: a label row at position 0, followed by one
 * row per SymbolDetail. A section shows either an account's positions, with the account nickname
 * and id in the label, or a plain watchlist. Symbol rows use the inner WatchlistItemRow holder,
 * kept in the view tag for recycling. Each shows symbol, description, price and day change, and
 * opens the quote details screen for its symbol when clicked. Only non-position sections register
 * their rows for the context menu.
 */
package com.fenratia.mobile.activity.customer.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.customer.WatchlistsActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.widget.BaseListSection;
import com.fenratia.mobile.widget.ClickableSection;

import java.math.BigDecimal;

import schwab.mobile.account.watchlistservice.SymbolDetail;
import schwab.mobile.account.watchlistservice.WatchlistName;

public class WatchlistListViewSection extends BaseListSection {
	
	/**
	 * Null unless set by the second or third constructor; getSectionName then falls back to the
	 * generic watchlist header string.
	 */
	private String sectionName = null;
	
	private boolean isDisplayingPositions = false;
	
	private String accountNickName = null;
	
	private String accountId = null;
	
	
	private WatchlistsActivity activity;
	private SymbolDetail[] symbolDetails;
	/**
	 * Set only by the first constructor and null otherwise; it is passed on to each row when it is
	 * bound.
	 */
	private WatchlistName watchlistName;
	/**
	 * 
	 * @param activity the Activity containing the ListView with sections
	 * @param symbols the symbols shown in this section
	 * @param watchlistName the watchlist this section belongs to
	 * @param isDisplayingPositions true if this section shows account positions
	 */
	public WatchlistListViewSection(WatchlistsActivity activity,SymbolDetail[] symbols, WatchlistName watchlistName, boolean isDisplayingPositions) {
		this.activity = activity;
		this.watchlistName = watchlistName;
		this.isDisplayingPositions = isDisplayingPositions;
		this.symbolDetails = symbols;
	}
	
	public WatchlistListViewSection(WatchlistsActivity activity,SymbolDetail[] symbols, boolean isDisplayingPositions, String sectName) {
		this.activity = activity;
		this.isDisplayingPositions = isDisplayingPositions;
		this.symbolDetails = symbols;
		sectionName = sectName;
		
	}
	
	public WatchlistListViewSection(WatchlistsActivity activity,SymbolDetail[] symbols, boolean isDisplayingPositions, String acctNickNm, String acctId) {
		this.activity = activity;
		this.isDisplayingPositions = isDisplayingPositions;
		this.symbolDetails = symbols;
		this.accountNickName = acctNickNm;
		this.accountId = acctId;
		// Nickname and id are joined with no separator: nickname "Joint" with id "X" gives
		// "Positions: JointX", and a null nickname appears as "null".
		sectionName = "Positions: " + accountNickName + accountId;
		
	}
	
	String getSectionName() {
		if (sectionName != null) {
			return sectionName;
		} else {
			return activity.getString(R.string.watchlists_section_header);
		}
	}
	
	@Override
	public int getCount() {
			// One extra row for the label, so three symbols give a count of 4. The array must be
			// non-null, or this throws NullPointerException.
			return symbolDetails.length + getNonDataCount();
	}
	
	@Override
	public int getNonDataCount() {
		return 1;
	}
	
	@Override
	public Object getItem(int position) {
		if (position == 0) { // Each account section must have a label row at position zero.
			return getSectionName();
			
		}
		// Positions after the label are shifted by one, so position 2 returns symbolDetails[1].
		return symbolDetails[position - 1];
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) { // Label row
			if (convertView == null) {
				// A recycled view is reused as a label only because getItemViewType gives position
				// 0 its own type, so the list recycles header views only into header positions.
				convertView = activity.getLayoutInflater().inflate(R.layout.widget_customer_watchlist_position_section_header, parent, false);
			}

			TextView textSectionLabel = (TextView)convertView.findViewById(R.id.widget_customer_watchlist_section_header_label);
			TextView textAccountName = (TextView)convertView.findViewById(R.id.widget_customer_watchlist_account_name);
			TextView textAccountId = (TextView)convertView.findViewById(R.id.widget_customer_watchlist_account_text_id);
			// Visibility is set in both branches because a recycled header may come from a section
			// of the other kind.
			if(isDisplayingPositions){
				textAccountName.setVisibility(View.VISIBLE);
				textAccountId.setVisibility(View.VISIBLE);
				textSectionLabel.setText(activity.getString(R.string.watchlists_position_section_header));
				textAccountName.setText(accountNickName);
				textAccountId.setText(accountId);
			}
			else{
				textAccountName.setVisibility(View.GONE);
				textAccountId.setVisibility(View.GONE);
				textSectionLabel.setText(activity.getString(R.string.watchlists_section_header));

			}
			return convertView;

		} else {
			SymbolDetail symDetail = (SymbolDetail)getItem(position);
			WatchlistItemRow row;
			if (convertView == null) {
				row = new WatchlistItemRow(parent, this.activity);
				convertView = row.getView();
			} else {
				row = (WatchlistItemRow)convertView.getTag();
			}
			// The row gets the array index (position minus one), and the context menu is enabled
			// only outside position sections.
			row.setSymbolDetail(symDetail, position - 1, watchlistName, !isDisplayingPositions);

			return convertView;
		}
	}

	


	
	@Override
	public int getItemViewType(int position) {
		// The label row uses the adapter's header type (2) and symbol rows use type 1. Both must
		// stay below the adapter's view type count of 4.
		int retVal = WatchListsListAdapter.HEADER_VIEW_TYPE;
		if(position != 0){
			retVal = 1;
		}
		return retVal;
	}



	public class WatchlistItemRow implements View.OnClickListener {

		private ClickableSection rowLayout;
		private SymbolDetail symboldetail;
		/**
		 * Stays -1 until bound; then holds the index into the section's symbol array, not the list
		 * position.
		 */
		private int symbolIdx = -1;
		private WatchlistsActivity activity;

		TextView txtSymbol = null;
		TextView txtDesc = null;
		TextView txtPrice = null;
		TextView txtChange = null;

		public WatchlistItemRow(ViewGroup viewGroup, WatchlistsActivity activity) {
			rowLayout = (ClickableSection) activity.getLayoutInflater().inflate(R.layout.widget_customer_watchlist_details_row, viewGroup, false);
			rowLayout.setTag(this);
			this.activity = activity;
			rowLayout.setOnClickListener(this);
			txtSymbol = (TextView)rowLayout.findViewById(R.id.customer_watchlist_detail_symbol);
			txtDesc = (TextView)rowLayout.findViewById(R.id.customer_watchlist_detail_desc);
			txtPrice = (TextView)rowLayout.findViewById(R.id.customer_watchlist_detail_price);
			txtChange = (TextView)rowLayout.findViewById(R.id.customer_watchlist_detail_change);
		}

		public View getView() {
			return rowLayout; 
		}

		public void setSymbolDetail(SymbolDetail symboldetail,int symbolIdx, WatchlistName watchlistName,boolean isWatchlistPage) {

			this.symboldetail = symboldetail;
			this.symbolIdx = symbolIdx;
			// Registration is switched on every bind because a recycled row may move between
			// position and watchlist sections.
			if(isWatchlistPage){
				activity.registerForContextMenu((View)rowLayout);
			} else {
				activity.unregisterForContextMenu((View)rowLayout);
			}
			renderSymbolDetail();
		}


		public SymbolDetail getSymbolDetail() {
			return symboldetail;
		}

		public int getSymbolIndex() {
			return symbolIdx;
		}

		public void renderSymbolDetail() {
			
			boolean isValidSymbol = false;

			// symbol
			txtSymbol.setText(symboldetail.getSymbol());

			// desc
			if(symboldetail.getDesc() == null || symboldetail.getDesc().trim().equals("")) {
					txtDesc.setText(TextFormatter.formatString(activity.getString(R.string.watchlists_invalid_symbol)));
			} else {
				isValidSymbol = true;
				txtDesc.setText(TextFormatter.formatString(symboldetail.getDesc()));
			}
			rowLayout.setClickable(isValidSymbol);
			if(isValidSymbol){
				txtPrice.setText(TextFormatter.formatAsCurrency(symboldetail.getLastPrice()));
				
				BigDecimal dayChange = symboldetail.getDayChg();
				BigDecimal dayChangePcent = symboldetail.getDayChgPct();
				
				// The formatted day change is shown only when both the amount and the percent are
				// present; otherwise it shows N/A.
				if( dayChange != null && dayChangePcent != null)
				{
					BigDecimal dayChangePercent =  dayChangePcent;
					AndroidTextFormatter.formatTextViewDayChange(txtChange, dayChange, dayChangePercent);
				}else{
					txtChange.setText(TextFormatter.getNAString());
				}
			}else{
				txtPrice.setText(TextFormatter.getNAString());
				AndroidTextFormatter.formatTextViewByValue(txtChange, BigDecimal.ZERO);
				txtChange.setText(TextFormatter.getNAString());
			}
		}

		@Override
		public void onClick(View v) {
			final Bundle extrasBundle = new Bundle();
			// The quote screen receives a one-element symbol array with selected index 0, so it
			// opens on this row's symbol.
			String[] symbols = new String[] {symboldetail.getSymbol()};
			final Intent intent;
			intent = new Intent(activity, QuoteDetailsActivity.class);
			extrasBundle.putSerializable("INTENTKEY_SYMBOLS", symbols);
			intent.putExtras(extrasBundle);
			intent.putExtra("INTENTKEY_SELECTED_SYMBOL_INDEX", 0);
			activity.startActivity(intent);
			
		}

	}

}
