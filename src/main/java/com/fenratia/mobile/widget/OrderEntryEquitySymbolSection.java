/*
 * Wraps an EquityQuoteDetails child in an order entry row and forwards symbol, quote, trade-range
 * and visibility calls to it. The row itself toggles its error label and background. Quotes come
 * either from an Underlying, shown as a snapshot, or from a Symbol, shown as a full quote.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fenratia.mobile.trade.model.QuoteChange;
import com.fenratia.mobile.trade.model.Underlying;
import com.fenratia.mobile.trade.multileg.domain.Quote;
import com.fenratia.mobile.trade.multileg.domain.Symbol;

public class OrderEntryEquitySymbolSection extends LinearLayout {

	private EquityQuoteDetails quoteDetails;

	public OrderEntryEquitySymbolSection(Context context, AttributeSet attrs) {

		super(context, attrs);

		initView(context, attrs, 0);
	}

	public OrderEntryEquitySymbolSection(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);

		initView(context, attrs, defStyle);
	}

	private void initView(Context context, AttributeSet attrs, int defStyle) {

		LayoutInflater.from(context).inflate(R.layout.widget_trade_orderentry_equity_symbol_section, this, true);
		quoteDetails = (EquityQuoteDetails) findViewById(R.id.trade_orderEntry_symbol_quote);
	}

	public void setValidationErrorSymbol(boolean error) {
		// The error label is looked up on each call, and the row background switches between the
		// error and normal colours along with it.
		View errorView = findViewById(R.id.trade_orderEntry_symbol_text_error);
		if (error) {
			errorView.setVisibility(View.VISIBLE);
			setBackgroundResource(R.color.trade_orderEntry_background_error);
		} else {
			errorView.setVisibility(View.GONE);
			setBackgroundResource(R.color.trade_orderEntry_background);
		}
	}

	private void setSymbol(String symbolText) {
		quoteDetails.setSymbol(symbolText);
	}

	/**
	 * Passes a null symbol, then hides the quote details; the error label set by
	 * setValidationErrorSymbol is left as it is.
	 */
	public void clear() {
		quoteDetails.setSymbol(null);
		hideValidationError();
	}

	public void hideValidationError() {
		setQuoteVisible(false);
	}

	public void setFromSymbolQuote(Underlying underlying) {
		// underlying must be non-null; its quote is read before the symbol text is set.
		QuoteChange quote = underlying.getQuote();
		setSymbol(underlying.getSymbol());
		quoteDetails.showQuoteSnapshot(quote);
	}

	public void setFromSymbol(Symbol symbol) {
		Quote quote = symbol.getQuote();
		setSymbol(symbol.getSymbol());
		quoteDetails.showQuote(quote);
	}

	public void setRange(int mins, int maxs) {
		// mins and maxs go through unchanged as the trade type and mode.
		quoteDetails.setTradeTypeAndMode(mins, maxs);
	}

	public void setQuoteVisible(boolean vis) {
		quoteDetails.setVisibility(vis ? View.VISIBLE : View.GONE);
	}

}
