/*
 * Backs the ticker filter row: when the filter list holds exactly one item the row shows that
 * symbol, company name, last price and day change, otherwise it shows the list summary as a
 * tappable filter label. Quotes arrive separately through setQuotes, and each price getter falls
 * back to fixed text until a non-empty array is set. The holder makes the filter section clickable
 * only in the multi-ticker case, and MultiTickerClickListener then calls openMultiTickerScreen.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.disclosures.FilterItem;
import com.fenratia.mobile.disclosures.ResultsViewModel;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.ui.MultiTickerActivity;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.ClickableSection;

import java.math.BigDecimal;

import org.apache.commons.lang.ArrayUtils;

public class MultiTickerViewModel extends ViewModel {
	private Context context;
	private ResultsViewModel tickerList;
	private FilterItem singleQuote;
	/**
	 * Only the first element is read; null or empty means no price data yet.
	 */
	private Quote[] quotes;

	public MultiTickerViewModel(Context context, ResultsViewModel tickerList) {
		this.context = context;
		this.tickerList = tickerList;

		// Decided once at construction; later changes to the list do not update singleQuote.
		if (tickerList.getItems().size() == 1) {
			singleQuote = getSingleQuote();
		}
	}

	private FilterItem getSingleQuote() {
		return tickerList.getItems().get(0);
	}

	private boolean hasQuotes() {
		return ArrayUtils.isNotEmpty(quotes);
	}

	public void setQuotes(Quote[] quotes) {
		this.quotes = quotes;
	}

	public CharSequence getTitle() {
		return tickerList.getSummary();
	}

	public boolean isMultiTicker() {
		// True for zero items as well as for several, since singleQuote stays null unless the list
		// has exactly one.
		return singleQuote == null;
	}

	public boolean hasSingleQuote() {
		return singleQuote != null;
	}

	public boolean isChangeHidden() {
		// When the single item is marked selected, the holder hides the last price and day change.
		return this.hasSingleQuote() && singleQuote.getSelected();
	}

	public String getSymbol() {
		// Appends a comma to the label, e.g. a label ABC becomes "ABC,"; the multi-ticker case
		// gives an empty string.
		return this.hasSingleQuote() ? singleQuote.getLabel() + "," : "";
	}

	public String getCompanyName() {
		return this.hasSingleQuote() ? singleQuote.getValue() : "";
	}

	public String getLastPrice() {
		// Needs both a single filter item and a non-empty quotes array; otherwise returns the
		// fixed placeholder price text.
		return this.hasSingleQuote() && this.hasQuotes() ? FormatUtils.formatDollars(quotes[0].getLastPrice()) : "$--.--";
	}

	public String getDayChange() {
		return this.hasSingleQuote() && this.hasQuotes() ? FormatUtils.formatSignedValueWithPercent(quotes[0].getChange(), quotes[0].getChangePercent()) : "";
	}

	public BigDecimal getDayChangeValue() {
		// Falls back to zero so the colour call in bind still gets a number when no quote is
		// loaded.
		return this.hasSingleQuote() && this.hasQuotes() ? quotes[0].getChange() : BigDecimal.ZERO;
	}

	@Override
	public ViewModelHolder createHolder(ViewGroup parent) {
		return new MultiTickerViewHolder(parent);
	}

	class MultiTickerViewHolder extends ViewModelHolder<MultiTickerViewModel> {
		private View singleTickerLayout = itemView.findViewById(R.id.singleTickerLayout);
		private TextView filterLabel = (TextView) itemView.findViewById(R.id.multi_ticker_filter_label);
		private TextView symbol = (TextView) itemView.findViewById(R.id.symbol);
		private TextView companyName = (TextView) itemView.findViewById(R.id.companyName);
		private TextView lastPrice = (TextView) itemView.findViewById(R.id.lastPrice);
		private TextView dayChange = (TextView) itemView.findViewById(R.id.dayChange);

		private ClickableSection filterSection = (ClickableSection) itemView.findViewById(R.id.multi_ticker_filter_clickableSection);

		private MultiTickerViewHolder(ViewGroup parent) {
			super(parent, R.layout.view_holder_multi_ticker_filter);

			filterSection.initialize();

			r.a(filterSection, new MultiTickerClickListener(this, MultiTickerViewModel.this));
		}

		@Override
		public void bind(MultiTickerViewModel model) {
			singleTickerLayout.setVisibility(model.hasSingleQuote() ? View.VISIBLE : View.GONE);
			filterLabel.setVisibility(model.hasSingleQuote() ? View.GONE : View.VISIBLE);
			lastPrice.setVisibility(model.isChangeHidden() ? View.GONE : View.VISIBLE);
			dayChange.setVisibility(model.isChangeHidden() ? View.GONE : View.VISIBLE);

			filterLabel.setText(model.getTitle());

			filterSection.setForceShowCaret(model.isMultiTicker());
			filterSection.setClickable(model.isMultiTicker());

			symbol.setText(model.getSymbol());
			companyName.setText(model.getCompanyName());
			lastPrice.setText(model.getLastPrice());

			dayChange.setText(model.getDayChange());
			TextFormatter.setColorByDecimal(dayChange, model.getDayChangeValue());
		}

	}

	final void openMultiTickerScreen() {
		Intent i = new Intent(context, MultiTickerActivity.class);
		context.startActivity(i);
	}
}
