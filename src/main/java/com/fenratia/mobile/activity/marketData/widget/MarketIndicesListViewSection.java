/*
 * Renders one market's block in the major indices list. Row 0 is a header with the market name,
 * and each later row shows one index quote with its name, last price and change. Quote rows are
 * backed by MajorIndexQuoteRow holders stored as view tags, so recycled rows are refilled rather
 * than inflated again. Tapping a quote row opens the quote details screen for that single symbol.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.marketData.MajorIndicesActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.widget.BaseListSection;
import com.fenratia.mobile.widget.ClickableSection;
import com.nortazo.schemas.v2.markets.indices.MarketIndicesQuoteOutput;

import java.util.List;

public class MarketIndicesListViewSection extends BaseListSection {
	private String marketName;
	private List<MarketIndicesQuoteOutput> quotes;
	MajorIndicesActivity activity;
	
	public MarketIndicesListViewSection(MajorIndicesActivity activity, String name, List<MarketIndicesQuoteOutput> quotes) {
		super();
		this.activity = activity;
		marketName = name;
		this.quotes = quotes;
	}
	
	String getMarketName(){
		return marketName; 
	}
	
	@Override
	public int getCount() {
		// One extra row is counted for the header, so three quotes give a count of four.
		return quotes.size() + getNonDataCount();
	}
	
	@Override
	public int getNonDataCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		// Positions past the header are shifted by one: position 1 maps to quotes.get(0).
		return position == 0 ? getMarketName() : quotes.get(position - 1);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			// Relies on the list recycling views by view type, so a non-null convertView here is
			// an earlier header row.
			if (convertView == null) {
				convertView = activity.getLayoutInflater().inflate(R.layout.widget_marketdata_major_indices_header_row, parent, false);
			}
			
			TextView txtName = (TextView) convertView.findViewById(R.id.widget_marketdata_market_name_text);
			txtName.setText(getMarketName());
		}
		else {
			MarketIndicesQuoteOutput quote = (MarketIndicesQuoteOutput) getItem(position);
			
			if (convertView == null) {
				MajorIndexQuoteRow row = new MajorIndexQuoteRow(parent, activity, quote);
				convertView = row.getView();
			}
			else {
				// The holder set as the tag in MajorIndexQuoteRow is read back and given the new
				// quote.
				MajorIndexQuoteRow row = (MajorIndexQuoteRow) convertView.getTag();
				row.setQuote(quote);
			}
		}
		
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? MajorIndicesListAdapter.HEADER_VIEW_TYPE : 1;
	}

	/**
	 * View holder for a quote row. It keeps the current symbol so that a click opens the quote it
	 * shows.
	 */
	public class MajorIndexQuoteRow implements View.OnClickListener {
		final View rowLayoutParent;
		private final ClickableSection rowLayout;
		private String strSymbol;

		public MajorIndexQuoteRow(ViewGroup parent, Context context,	MarketIndicesQuoteOutput quote) {

			LayoutInflater l = LayoutInflater.from(context);
			rowLayoutParent = l.inflate(R.layout.widget_marketdata_quote_row, parent, false);
			// The holder is set as the tag on both the outer row and the clickable section, and
			// getView reads it back from the outer row when recycling.
			rowLayoutParent.setTag(this);

			rowLayout = (ClickableSection) rowLayoutParent.findViewById(R.id.clickableQuoteRow);
			rowLayout.setTag(this);
			rowLayout.setClickable(true);
			rowLayout.setOnClickListener(this);
			
			setQuote(quote);
		}

		public View getView() {
			return rowLayoutParent;
		}

		public void setQuote(MarketIndicesQuoteOutput quote) {
			renderQuoteData(quote);
		}

		public void renderQuoteData(MarketIndicesQuoteOutput quote) {
			TextView txtIdxName = (TextView) rowLayout.findViewById(R.id.txtSymbol);
			TextView txtIdxValue = (TextView) rowLayout.findViewById(R.id.txtCurrent);
			TextView txtIdxChange = (TextView) rowLayout.findViewById(R.id.txtChange);

			// The symbol is saved on every render so that the click handler opens the quote now
			// shown in a recycled row.
			strSymbol = quote.getSymbol();
			
			txtIdxName.setText(quote.getName());
			txtIdxValue.setText(quote.getLastPrice());
			
			AndroidTextFormatter.formatTextViewByStringValue(txtIdxChange,quote.getChange());
			// Change and percent are joined by a space; for example -1.20 and -0.5% show as "-1.20
			// -0.5%".
			txtIdxChange.setText(String.format("%1$s %2$s", quote.getChange(), quote.getChangePercent()));
		}

		@Override
		public void onClick(View v) {
			Bundle extrasBundle = new Bundle();
			// The details screen gets a one-element symbol array with selected index 0, so it
			// opens on this index.
			String[] symbols = {strSymbol};
			
			Intent intent = new Intent(activity, QuoteDetailsActivity.class);
			extrasBundle.putSerializable("INTENTKEY_SYMBOLS", symbols);	
			intent.putExtras(extrasBundle);
			intent.putExtra("INTENTKEY_SELECTED_SYMBOL_INDEX", 0);
			activity.startActivity(intent);
		}
	}
}
