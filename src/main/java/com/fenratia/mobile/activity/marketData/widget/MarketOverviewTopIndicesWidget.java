/*
 * Renders the market overview's major index section: three checkboxes that choose which indices
 * the activity charts, a list of index quote rows, and a footer that opens the major indices
 * screen. initialize binds the checkboxes and footer after inflation, and it must run before any
 * checkbox change because the change handler calls the activity it stores. updateData rebuilds the
 * rows from scratch. Each row opens quote details for its own symbol when tapped.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.marketData.MajorIndicesActivity;
import com.fenratia.mobile.activity.marketData.MarketOverviewActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.widget.ClickableSection;
import com.nortazo.schemas.v2.markets.overview.MarketsOverviewQuoteOutput;
import com.nortazo.schemas.v2.markets.overview.Quotes;
import com.nortazo.schemas.v2.markets.overview.QuotesItem;

public class MarketOverviewTopIndicesWidget extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

	private CheckBox chkDJIA, chkSNP, chkNASDAQ;

	private MarketOverviewActivity activity;

	public MarketOverviewTopIndicesWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public void initialize(MarketOverviewActivity activity) {

		this.activity = activity;

		chkDJIA = (CheckBox) this.findViewById(R.id.marketdata_include_djia);
		chkDJIA.setOnCheckedChangeListener(this);

		chkSNP = (CheckBox) this.findViewById(R.id.marketdata_include_snp);
		chkSNP.setOnCheckedChangeListener(this);

		chkNASDAQ = (CheckBox) this.findViewById(R.id.marketdata_include_nasdaq);
		chkNASDAQ.setOnCheckedChangeListener(this);

		View footerView = findViewById(R.id.overview_top_indices_section_footer);
		footerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (MarketOverviewTopIndicesWidget.this.activity != null) {
					Intent intent = new Intent(MarketOverviewTopIndicesWidget.this.activity, MajorIndicesActivity.class);
					MarketOverviewTopIndicesWidget.this.activity.startActivity(intent);
				}
			}
		});

	}

	@Override
	public void onCheckedChanged(CompoundButton chkBox, boolean onNow) {
		// At least one box always stays checked. For example, with only DJIA checked, unchecking
		// it gives onNow false with no box checked, so the box is rechecked. setChecked then fires
		// this listener again with onNow true, and that second pass calls updateIndicesChart with
		// DJIA true.
		if (!onNow && !(chkDJIA.isChecked() || chkSNP.isChecked() || chkNASDAQ.isChecked())) {
			chkBox.setChecked(true); // Make sure always one is selected.
		} else {
			// The chart takes the flags in chkSNP, chkDJIA, chkNASDAQ order, which is not the
			// order in which the fields are declared.
			activity.updateIndicesChart(chkSNP.isChecked(), chkDJIA.isChecked(), chkNASDAQ.isChecked()); 
		}
	}

	public void updateData(Quotes quotes) {
		LinearLayout contentLayout = (LinearLayout) this.findViewById(R.id.indicesContentLayout);
		// Old rows are removed first, so each call replaces the list instead of appending to it; a
		// null quotes leaves the section empty.
		contentLayout.removeAllViews();

		if (quotes != null) {
			QuotesItem[] quotesItem = quotes.getQuotesItem();

			for (QuotesItem item : quotesItem) {
				// The widget is passed as parent only to size the inflated row; the row is added
				// on the next line.
				MajorIndexQuoteRow miqr = new MajorIndexQuoteRow(this, activity, item.getMarketsOverviewQuoteOutput());
				contentLayout.addView(miqr.getView());
			}
		}
	}

	/**
	 * A MajorIndexQuoteRow represents a single row that displays a major index quote on the Market overview screen.
	 */
	public class MajorIndexQuoteRow implements View.OnClickListener {

		String currentSymbol = "";

		private final ClickableSection rowLayout;
		private final View rowLayoutParent;
		

		/**
		 * Creates a new MajorIndexQuoteRow instance.
		 * 
		 * @param parent The ViewGroup that will contain the row layout.
		 * @param context The Context used to inflate the layout.
		 * @param quote The quote to display in the row.
		 */
		public MajorIndexQuoteRow(ViewGroup parent, Context context, MarketsOverviewQuoteOutput quote) {

			// Inflating with attachToRoot false applies the parent's layout params but leaves
			// adding the view to the caller's addView.
			rowLayoutParent = LayoutInflater.from(context).inflate(R.layout.widget_marketdata_quote_row, parent, false);
			
			rowLayout = (ClickableSection) rowLayoutParent.findViewById(R.id.clickableQuoteRow);
			rowLayout.setTag(this);
			rowLayout.setClickable(true);
			rowLayout.setOnClickListener(this);

			setQuote(quote);
		}

		/**
		 * Gets the view associated with this row.
		 * 
		 * @return The view associated with this row.
		 */
		public View getView() {
			return rowLayoutParent;
		}
		
		public void setQuote(MarketsOverviewQuoteOutput quote) {
			renderQuoteData(quote);
		}
		
		public void renderQuoteData(MarketsOverviewQuoteOutput quote) {

			TextView txtIdxName = (TextView) rowLayout.findViewById(R.id.txtSymbol);
			TextView txtIdxValue = (TextView) rowLayout.findViewById(R.id.txtCurrent);
			TextView txtIdxChange = (TextView) rowLayout.findViewById(R.id.txtChange);

			txtIdxName.setText(quote.getName());
			txtIdxValue.setText(quote.getLastPrice());

			AndroidTextFormatter.formatTextViewByStringValue(txtIdxChange, quote.getChange());
			// The change and percent strings are joined with a space, so "1.25" and "0.50%" give
			// "1.25 0.50%"; the styling on the line above comes from the change string alone.
			txtIdxChange.setText(String.format("%1$s %2$s", quote.getChange(), quote.getChangePercent()));
			// The symbol is kept so that onClick opens details for whichever quote was rendered
			// last.
			this.currentSymbol = quote.getSymbol();
	}
		
		@Override
		public void onClick(View v) {

			Bundle extrasBundle = new Bundle();
			// QuoteDetailsActivity gets a list holding only this row's symbol, and index 0 selects
			// that symbol.
			String[] symbols = {this.currentSymbol};

			Intent intent = new Intent(activity, QuoteDetailsActivity.class);
			extrasBundle.putSerializable("INTENTKEY_SYMBOLS", symbols);

			intent.putExtras(extrasBundle);
			intent.putExtra("INTENTKEY_SELECTED_SYMBOL_INDEX", 0);
			
			activity.startActivity(intent);

		}
	}
}
