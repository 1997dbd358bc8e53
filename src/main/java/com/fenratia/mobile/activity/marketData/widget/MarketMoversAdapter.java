/*
 * Binds an array of market mover quotes to list rows showing symbol, last price and volume, and
 * opens the quote details screen for a tapped row. Each row view keeps its QuoteRowHolder as its
 * tag, so recycled views are rebound rather than inflated again. setQuotes swaps the whole array
 * and refreshes the list.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenratia.mobile.activity.marketData.MarketMoversActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.quote.model.RawQuote;
import com.fenratia.mobile.widget.ClickableSection;

public class MarketMoversAdapter extends BaseAdapter {
	
	/**
	 * The activity must be a MarketMoversActivity, because row clicks cast it to read
	 * retirementMode. quotes must be non-null before the list asks for a count.
	 */
	public MarketMoversAdapter(Activity activity, RawQuote[] quotes, int colorMode) {
		this.activity = activity;
		this.quotes = quotes;
		this.colorMode = colorMode;
	}
	
	int colorMode = 0;
	
	public void setQuotes(RawQuote[] quotes){
		this.quotes = quotes;
		this.notifyDataSetChanged();
	}
	
	public RawQuote[] getQuotes(){
		return this.quotes;
	}
	
	Activity activity;
	RawQuote[] quotes;

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return quotes.length;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the quote; getQuotes()[position] reaches
		// the data.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		// A new holder sets itself as the row view's tag, which the else branch reads back when
		// the list offers a recycled row.
		if (v == null) {
			QuoteRowHolder holder = new QuoteRowHolder(parent, activity);
			holder.bind(quotes[position], colorMode);
			v = holder.getView();
		} else {
			QuoteRowHolder holder = (QuoteRowHolder) v.getTag();
			// The divider visibility is written on every call, because a recycled view may still
			// carry the hidden state from the last row.
			holder.bind(quotes[position], colorMode);
		}
		
		//hide the top div on the last item
		if (position == (getCount() -1))
			v.findViewById(R.id.quote_row_top_div).setVisibility(View.GONE);
		else
			v.findViewById(R.id.quote_row_top_div).setVisibility(View.VISIBLE);
		return v;
	}

	public class QuoteRowHolder implements View.OnClickListener {

		Activity activity;

		public QuoteRowHolder(ViewGroup parent, Activity activity) {

			rowView = activity.getLayoutInflater().inflate(R.layout.widget_marketdata_quote_row, parent, false);
			rowView.setTag(this);

			section = (ClickableSection) rowView.findViewById(R.id.clickableQuoteRow);
			section.setTag(this);
			section.setClickable(true);
			com.appdynamics.eumagent.runtime.r.a(section, this);
			this.activity = activity;
		}

		private final ClickableSection section;

		private final View rowView;

		public View getView() {
			return rowView;
		}
		
		/**
		 * The symbol is stored after the texts, so onClick always opens the quote bound last to
		 * this holder.
		 */
		public void bind(RawQuote quote, int colorMode) {
			setQuote(quote, colorMode);
			this.symbol = quote.getSymbol();
		}
		
		String symbol;

		public void setQuote(RawQuote quote, int colorMode) {
			TextView txtSymbol = (TextView) section.findViewById(R.id.txtSymbol);
			TextView txtCurrent = (TextView) section.findViewById(R.id.txtCurrent);
			TextView txtChange = (TextView) section.findViewById(R.id.txtChange);
			
			txtSymbol.setText(quote.getSymbol());
			txtCurrent.setText(quote.getLastPrice());
			// The change column shows volume here, so it uses the neutral text colour rather than
			// an up or down colour.
			txtChange.setTextColor(txtChange.getResources().getColor(R.color.common_text_neutralValue));
			txtChange.setText(quote.getVolume());
			
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity, QuoteDetailsActivity.class);
			intent.putExtra("INTENTKEY_SYMBOL", symbol);
			intent.putExtra("INTENTKEY_RETIREMENT_MODE", ((MarketMoversActivity)activity).retirementMode);
			this.activity.startActivity(intent);
		}

	}

}
