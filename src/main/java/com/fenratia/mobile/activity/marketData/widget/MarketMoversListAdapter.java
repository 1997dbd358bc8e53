/*
 * Plain list adapter over an array of market mover quotes. Each row shows the symbol, the last
 * price, and either the volume or the dollar and percent change, depending on valueToDisplay. Rows
 * are built by SymbolView holders kept as view tags so recycled rows are refilled. Tapping a row
 * opens the quote details screen for that symbol, and setItems swaps the whole array and refreshes
 * the list.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.marketData.transferobject.SimpleQuoteItem;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.widget.ClickableSection;

public class MarketMoversListAdapter extends BaseAdapter {
	Activity activity;
	SimpleQuoteItem[] quoteItems;
	/**
	 * A value of 0 selects volume for the third column; any other value selects dollar and percent
	 * change.
	 */
	int valueToDisplay = 0;
	
	public MarketMoversListAdapter(Activity activity, SimpleQuoteItem[] quoteItems, int valueToDisplay) {
		super();
		this.activity = activity;
		this.quoteItems = quoteItems;
		this.valueToDisplay = valueToDisplay;
	}

	public void setItems(SimpleQuoteItem[] quoteItems){
		this.quoteItems = quoteItems;
		notifyDataSetChanged();
	}
	
	public SimpleQuoteItem[] getItems(){
		return quoteItems;
	}
	
	@Override
	public int getCount() {
		// The array must be non-null, and its length is the row count.
		return quoteItems.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the quote item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// TODO use view type like in other list view and add text for null value
			SymbolView symRow = new SymbolView(parent, activity);
			symRow.setQuote(quoteItems[position],valueToDisplay);
			convertView = symRow.getView();
		}
		else {
			// A recycled row's holder is read back from its tag and rendered again with the
			// adapter's current valueToDisplay.
			SymbolView symRow = (SymbolView) convertView.getTag();
			symRow.setQuote(quoteItems[position], valueToDisplay);
		}
		return convertView;
	}

	public class SymbolView implements View.OnClickListener {
		private final View rowLayoutParent;
		private final ClickableSection rowLayout;
		Activity activity;
		String symbol;

		public SymbolView(ViewGroup parent, Activity activity) {
			LayoutInflater l = activity.getLayoutInflater();
			rowLayoutParent = l.inflate(R.layout.widget_marketdata_quote_row, parent, false);
			rowLayoutParent.setTag(this);

			rowLayout = (ClickableSection) rowLayoutParent.findViewById(R.id.clickableQuoteRow);
			rowLayout.setTag(this);
			rowLayout.setClickable(true);
			rowLayout.setOnClickListener(this);
			
			this.activity = activity;
		}

		public View getView() {
			return rowLayoutParent;
		}

		public void setQuote(SimpleQuoteItem quote, int idxValueToDisplay) {
			renderQuoteData(quote,idxValueToDisplay);
			// The symbol is recorded after rendering so that the click handler opens the quote now
			// shown in a recycled row.
			this.symbol = quote.getSymbol();
		}

		public void renderQuoteData(SimpleQuoteItem quote, int idxValueToDisplay) {
			TextView txtIdxName = (TextView) rowLayout.findViewById(R.id.txtSymbol);
			TextView txtIdxValue = (TextView) rowLayout.findViewById(R.id.txtCurrent);
			TextView txtIdxChange = (TextView) rowLayout.findViewById(R.id.txtChange);
			
			txtIdxName.setText(quote.getSymbol());
			txtIdxValue.setText(quote.getLastPrice());
			// Every render starts from the neutral color, which the volume branch keeps.
			txtIdxChange.setTextColor(txtIdxChange.getResources().getColor(R.color.common_text_neutralValue));
			
			if(idxValueToDisplay == 0){
				txtIdxChange.setText(quote.getVolume());
			}else{
				AndroidTextFormatter.formatTextViewByStringValue(txtIdxChange,quote.getDollarChange());
				// For example, a dollar change of 0.75 and a percent change of 1.2% show as "0.75
				// (1.2%)".
				txtIdxChange.setText(String.format("%1$s (%2$s)", quote.getDollarChange(), quote.getPercentChange()));
			}
			
		}

		@Override
		public void onClick(View v) {
			Bundle extrasBundle = new Bundle();
			// The details screen is opened with a one-element symbol array and selected index 0.
			String[] symbols = {symbol};		
			Intent intent = new Intent(activity, QuoteDetailsActivity.class);
			extrasBundle.putSerializable("INTENTKEY_SYMBOLS", symbols);	
			intent.putExtras(extrasBundle);
			intent.putExtra("INTENTKEY_SELECTED_SYMBOL_INDEX", 0);
			activity.startActivity(intent);
			
		}
	}	
}
