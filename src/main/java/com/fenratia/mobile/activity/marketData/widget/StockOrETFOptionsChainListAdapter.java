/*
 * Shows one row per strike of an options chain, with call figures on the left, the strike in the
 * middle and put figures on the right. The adapter-wide display mode selects which two figures
 * each side shows, and toggling it redraws every row. Rows are recycled through the view tag, and
 * each bind recomputes shading and the option symbols. Tapping either side opens quote details for
 * that side's composed symbol.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.marketData.transferobject.OptionsChainPutCallPair;
import com.fenratia.mobile.misc.AndroidTextFormatter;

import java.math.BigDecimal;

public class StockOrETFOptionsChainListAdapter extends BaseAdapter {

	// Available Display Modes
	private final static int DefaultMode = 0;
	/**
	 * Modes: 0 shows bid/ask, 1 shows last/change, and 2 shows volume/open interest. LastMode is
	 * both the volume view and the upper bound for toggling.
	 */
	private final static int LastChange = 1;
	private final static int LastMode = 2;

	private final static int BidAsk = 0;
	private final static int VolumeIO = 2;

	/**
	 * Shared by all rows and passed into each bind.
	 */
	int dispMode = DefaultMode;
	OptionsChainPutCallPair[] putCallPairs;
	BigDecimal currentPrice;
	Activity activity;
	private String symbol;
	private String strikeDate;

	public StockOrETFOptionsChainListAdapter(Activity activity, String symbol, OptionsChainPutCallPair[] putCallPairsNew, BigDecimal lastPrice) {
		super();
		this.activity = activity;
		this.putCallPairs = putCallPairsNew;
		this.symbol = symbol;
		this.currentPrice = lastPrice;
	}

	@Override
	public int getCount() {
		return putCallPairs.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the pair.
		return position;
	}

	public void clear() {
		// An empty array rather than null keeps getCount and getView working with zero rows.
		putCallPairs = new OptionsChainPutCallPair[0];

		notifyDataSetChanged();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Rows are not selectable as a whole; clicks are handled by the listeners on the left and
		// right groups.
		return false;
	}


	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OptionsChainRow optionsChainRow;

		//If the convertView is null, then create a new view and a new view holder
		if (convertView == null) {
			optionsChainRow = new OptionsChainRow(parent, activity);
			convertView = optionsChainRow.getView();
		} else {
			// The cast holds because every row view is built by OptionsChainRow, which stores
			// itself as the tag.
			optionsChainRow =  (OptionsChainRow) convertView.getTag();
		}

		// Everything is rebound on each call, since a recycled view still shows its previous pair.
		optionsChainRow.setData(symbol, putCallPairs[position], dispMode, strikeDate,currentPrice);
		return convertView;
	}

	public void updateData(OptionsChainPutCallPair[] putCallPairsNew, String strikeDate, BigDecimal price) {
		this.putCallPairs = putCallPairsNew;
		this.currentPrice = price;
		this.strikeDate = strikeDate;
		notifyDataSetChanged();
	}

	public int getDisplayMode() {
		return dispMode;
	}

	public int toggleDisplayMode() {
		// Cycles 0 → 1 → 2 → 0.
		dispMode++;
		if (dispMode > LastMode) {
			dispMode = DefaultMode;
		}
		notifyDataSetChanged();
		return dispMode;
	}


	public class OptionsChainRow  {

		private final View rowLayout;
		Activity activity;
		/**
		 * Written by setData and read by itemClicked, so a tap uses whichever pair was last bound
		 * to this recycled row.
		 */
		private String callsSymbol;
		private String putsSymbol;


		public OptionsChainRow(ViewGroup parent, Activity activity) {
			rowLayout = activity.getLayoutInflater().inflate(R.layout.widget_options_chain_data_row, parent, false);
			rowLayout.setTag(this);
			this.activity = activity;
		}

		public View getView() {
			return rowLayout;
		}

		public void itemClicked(boolean isPut) {
			Bundle extrasBundle = new Bundle();
			String[] sym = new String[1];
			// The extras carry a one-element symbol array, so the selected index is always 0.
			int index = 0;
			if (isPut)
				sym[0] = putsSymbol;
			else
				sym[0] = callsSymbol;
			Intent fs = new Intent(activity, QuoteDetailsActivity.class);
			extrasBundle.putSerializable("INTENTKEY_SYMBOLS", sym);
			fs.putExtras(extrasBundle);
			fs.putExtra("INTENTKEY_SELECTED_SYMBOL_INDEX", index);
			activity.startActivity(fs);
		}

		public void setData (String symbol, OptionsChainPutCallPair pairData, int dispMode, String strikeDate, BigDecimal currentPrice) {
			BigDecimal strikePrice = pairData.getStrikePrice();

			// compareTo returns -1, 0 or 1 and ignores scale, so 100.0 equals 100. With price 105
			// and strike 100, calls are shaded; with strike 110, puts are shaded; when equal,
			// neither side is.
			int diff = currentPrice.compareTo(strikePrice);

			boolean bShadeCalls = false;
			boolean bShadePuts = false;

			if (diff == 1){
				bShadeCalls = true;
			}

			if ( diff == -1){
				bShadePuts = true;
			}

			// Example: symbol ABC, strike date D and strike 100.5 give ABC+D+100.5+C. The strike
			// text comes from BigDecimal.toString.
			callsSymbol = symbol + "+" + strikeDate + "+" + strikePrice + "+" + "C";
			putsSymbol = symbol + "+" + strikeDate + "+" + strikePrice + "+" + "P";

			switch( dispMode) {
			case DefaultMode:
				renderData(	pairData.getCall().getBid(), 
						pairData.getCall().getAsk(), 
						pairData.getStrikePriceForDisplay(), 
						pairData.getPut().getBid(), 
						pairData.getPut().getAsk(), 
						bShadeCalls, 
						bShadePuts,
						false);

				break;

			// Only this mode passes bShadeText=true, which makes the change columns colored by
			// AndroidTextFormatter from their text.
			case LastChange: 
				renderData(pairData.getCall().getLast(), 
						pairData.getCall().getChange(), 
						pairData.getStrikePriceForDisplay(), 
						pairData.getPut().getLast(), 
						pairData.getPut().getChange(), 
						bShadeCalls, 
						bShadePuts,
						true);
				break;
			case LastMode: 
				renderData(pairData.getCall().getVolume(), 
						pairData.getCall().getOpenInterest(), 
						pairData.getStrikePriceForDisplay(), 
						pairData.getPut().getVolume(), 
						pairData.getPut().getOpenInterest(),	
						bShadeCalls, 
						bShadePuts,
						false);
				break;
			}			
		}

		private void renderData (String callsCol1, String callsCol2, String strikePrice, String putsCol1, String putsCol2, boolean bShadeCalls, boolean bShadePuts, boolean bShadeText) {

			Drawable shadeDrawable = activity.getResources().getDrawable(R.drawable.options_chains_list_selector_background_in_the_money);
			Drawable normalDrawable = activity.getResources().getDrawable(R.drawable.options_chains_list_selector_background);

			// Set the label and value text views
			LinearLayout group = (LinearLayout) rowLayout.findViewById(R.id.groupOptionsDataLeft);
			if ( bShadeCalls){
				group.setBackgroundDrawable(shadeDrawable);
			} else {
				group.setBackgroundDrawable(normalDrawable);
			}

			// The left group holds calls, so it opens the call symbol. The listener is replaced on
			// every bind.
			group.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemClicked(false);
				}
			});

			TextView textCol = (TextView) rowLayout.findViewById(R.id.txtOptionsDataCol1);					
			textCol.setText(callsCol1);

			textCol = (TextView) rowLayout.findViewById(R.id.txtOptionsDataCol2);
						
			// The neutral color must be reset in other modes, because a recycled row may still
			// carry value coloring from last/change mode.
			if(bShadeText)
				AndroidTextFormatter.formatTextViewByStringValue(textCol, callsCol2);
			else
				textCol.setTextColor(textCol.getResources().getColorStateList(R.color.common_text_neutralValue));
			
			textCol.setText(callsCol2);

			textCol = (TextView) rowLayout.findViewById(R.id.txtOptionsDataCol3);					
			textCol.setText(strikePrice);

			normalDrawable = activity.getResources().getDrawable(R.drawable.options_chains_list_selector_background);
			group = (LinearLayout) rowLayout.findViewById(R.id.groupOptionsDataRight);
			if ( bShadePuts){
				group.setBackgroundDrawable(shadeDrawable);
			} else {
				group.setBackgroundDrawable(normalDrawable);
			}
			// The right group holds puts, so it opens the put symbol.
			group.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemClicked(true);
				}
			});

			textCol = (TextView) rowLayout.findViewById(R.id.txtOptionsDataCol4);					
			textCol.setText(putsCol1);						

			textCol = (TextView) rowLayout.findViewById(R.id.txtOptionsDataCol5);
			
			if(bShadeText)
				AndroidTextFormatter.formatTextViewByStringValue(textCol, putsCol2);
			else
				textCol.setTextColor(textCol.getResources().getColorStateList(R.color.common_text_neutralValue));
			
			textCol.setText(putsCol2);					
		}
	}

}
