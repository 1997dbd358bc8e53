/*
 * Hosts a QuoteDetails child for order entry and forwards listener registration, progress, symbol,
 * quote and trade-range calls to it. The section keeps only the error label and row background for
 * itself. Several public methods are aliases for others, so callers using different names reach
 * the same QuoteDetails call.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fenratia.mobile.marketdata.quote.model.Quote2;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MFQuoteReply;

import java.util.Calendar;

public class OrderEntrySymbolSection extends LinearLayout {

	private QuoteDetails quoteDetails;

	public OrderEntrySymbolSection(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context, attrs, 0);
	}

	public OrderEntrySymbolSection(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);

		initView(context, attrs, defStyle);
	}

	private void initView(Context context, AttributeSet attrs, int defStyle) {

		LayoutInflater.from(context).inflate(R.layout.widget_trade_orderentry_symbol_section, this, true);
		quoteDetails = (QuoteDetails) findViewById(R.id.trade_orderEntry_symbol_quote);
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

	public void setOnSymbolClickListener(QuoteDetails.SymbolClickListener listener) {
		quoteDetails.setOnSymbolClickListener(listener);
	}

	public void setOnQuoteDetailsClickListener(
			com.fenratia.mobile.widget.QuoteDetails.QuoteDetailsClickListener quoteDetailsClickListener) {
		quoteDetails.setOnQuoteDetailsClickListener(quoteDetailsClickListener);
	}

	public void setOnQuoteRefreshClickListener(com.fenratia.mobile.widget.QuoteDetails.RefreshListener listener) {
		quoteDetails.setOnQuoteRefreshClickListener(listener);
	}

	public void clear() {
		// Only shows the QuoteDetails progress state; symbol and quote are left untouched.
		quoteDetails.showProgress();
	}

	public void reset() {
		// Only hides the QuoteDetails progress state that clear showed.
		quoteDetails.hideProgress();
	}

	/**
	 * The names the mutual fund and equity tickets use: refresh is {@link #clear()}, hideStatus
	 * is {@link #reset()}, initialize and setMode are {@link #setRange(int, int)}, setSymbol and
	 * setQuote set the symbol text and the quote.
	 */
	public void refresh() {
		clear();
	}

	public void hideStatus() {
		reset();
	}

	public void initialize(int tradeType, int tradeMode) {
		// tradeType and tradeMode reach setTradeTypeAndMode in the same slots that setRange names
		// mins and maxs.
		setRange(tradeType, tradeMode);
	}

	public void setMode(int tradeType, int tradeMode) {
		setRange(tradeType, tradeMode);
	}

	public void setSymbol(String symbol, String desc) {
		setSymbolText(symbol, desc);
	}

	/**
	 * The two setQuote overloads differ by argument type: a Quote2 with its time goes to
	 * setQuoteData, and an MFQuoteReply goes to setMutualFundQuote.
	 */
	public void setQuote(Quote2 data, Calendar quoteTime) {
		setQuoteData(data, quoteTime);
	}

	public void setQuote(MFQuoteReply mfqr) {
		setMutualFundQuote(mfqr);
	}

	public void setSymbolText(String symbol, String desc) {
		quoteDetails.setSymbol(symbol, desc);
	}

	public void setQuoteData(Quote2 data, Calendar quoteTime) {
		// Every forwarding method dereferences quoteDetails, which initView sets from the inflated
		// layout.
		quoteDetails.setQuote(data, quoteTime);
	}

	public void setRange(int mins, int maxs) {
		quoteDetails.setTradeTypeAndMode(mins, maxs);
	}

	public void setMutualFundQuote(MFQuoteReply mfqr) {
		quoteDetails.setMutualFundQuote(mfqr);
	}
}
