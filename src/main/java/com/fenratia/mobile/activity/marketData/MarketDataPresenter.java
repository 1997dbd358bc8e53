/*
 * Presenter that links a quote widget to its hosting activity view. It reads the symbol from the
 * intent, and refresh or loadQuote create a QuoteRequestCallback that reports loading state, the
 * quote and errors back through the widget field. close and showError delegate to the activity.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Intent;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.marketData.widget.QuoteDataCallback;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.fund.response.InstrumentResponse;

public class MarketDataPresenter {

	ActivityView parentActivity;
	QuoteDataCallback widget;
	private String symbol;
	
	public MarketDataPresenter(ActivityView activity,QuoteDataCallback widget,Intent intent) {
		parentActivity = activity;
		this.widget = widget;
		// Taken from the INTENTKEY_SYMBOL extra and null when absent, in which case refresh
		// requests a null symbol.
		this.setSymbol(intent.getStringExtra("INTENTKEY_SYMBOL"));

	}
		
	public void refresh(){
		requestQuote();
	}
	
	public void close(){
		parentActivity.getActionBarHelper().finish();
	}
	
	/**
	 * Accepts any symbol and does not store it; only refresh uses the stored symbol.
	 */
	public void loadQuote(String symbol) {
		//get quote request callback from symbol 
		new QuoteRequestCallback(this, ServiceRequest.newRequestId(), symbol);
	}
	
	public void showError(Error error, InstrumentResponse response) {
		parentActivity.showError(error);
	}
	
	private void requestQuote() {
		loadQuote(getSymbol());
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getSymbol() {
		return symbol;
	}

}
