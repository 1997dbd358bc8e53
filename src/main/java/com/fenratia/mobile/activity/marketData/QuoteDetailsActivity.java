/*
 * Loads a quote for the given symbol and forwards to the detail screen that fits its security
 * type. A blank symbol finishes the screen at once; otherwise onCreate shows the progress bar and
 * starts the lookup through a QuoteDetailsLoadCallback. onQuoteLoaded hands a usable response to
 * launchDetailsActivity. That method maps the type's index in AppConstants.stockTypes to a stock,
 * mutual fund, ETF, index fund, options or error screen and starts it for a result. When the
 * result comes back as anything but RESULT_OK for REQUEST_QUOTE_DETAILS, this screen finishes too.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.marketData.widget.QuoteDataCallback;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.format.AppConstants;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.fund.response.InstrumentResponse;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class QuoteDetailsActivity extends BaseActivity implements QuoteDataCallback {

	private static final int REQUEST_QUOTE_DETAILS = 1;

	private ProgressBar progressBar;
	
	@FieldLabel(value="INTENTKEY_SYMBOL")
	String symbol;
	
	@FieldLabel(value="INTENTKEY_SELECTEDTAB", optional=true)
	private String selectedTab;
	
	@FieldLabel(value="INTENTKEY_RETIREMENT_MODE", optional=true)
    private boolean retirementMode = false;
	
    @Override
	protected void onCreate (Bundle savedInstanceState) {
    	this.loginRequired = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quote_lookup_layout);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		if (StringUtils.isBlank(symbol)) {
			this.finish();
		} else {
			startLookup();
		}
    	
		disableInput();
}
    
	@Override
	public void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		progressBar.setVisibility(View.GONE);
	}
	
	private void startLookup() {
		showLoading();
		new QuoteDetailsLoadCallback(this, ServiceRequest.newRequestId());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Leaving the child with back gives RESULT_CANCELED, so this screen closes as well; only
		// an OK result for this request code keeps it open.
		if (Activity.RESULT_OK != resultCode || REQUEST_QUOTE_DETAILS != requestCode) {
			this.finish();
		}
	}
	
	@Override
    public void onQuoteLoaded(InstrumentResponse quoteData) {
		// A null response, or one without a symbol lookup, is ignored and no screen is launched.
		if (quoteData == null || quoteData.getSymbolLookup() == null) {
        	return;
        }
		
		launchDetailsActivity(quoteData);
	}
	
	@Override
	public void showError(Error error, InstrumentResponse data) {
		showError(error);
	}
	
	private void launchDetailsActivity(InstrumentResponse symbolLookup) {
    	// -1 means no match: ArrayUtils.indexOf also returns -1 for a type missing from
    	// stockTypes, and that index falls through to the error screen.
    	int index = -1;
    	if (symbolLookup != null) {
    		String type = symbolLookup.getSymbolLookup().getSecurityType();
			index = ArrayUtils.indexOf(AppConstants.stockTypes, type);
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtras(bundle);
		bundle.putString("INTENTKEY_SYMBOL", symbol);
		// The selected tab is put straight on the intent, so it reaches whichever screen is
		// chosen.
		if(selectedTab != null)
			intent.putExtra("INTENTKEY_SELECTEDTAB", selectedTab);
		switch(index){
			case 0:
				bundle.putSerializable("INTENTKEY_STOCKSOBJ", symbolLookup.getStocks());
				bundle.putBoolean("INTENTKEY_RETIREMENT_MODE", retirementMode);
				intent.putExtras(bundle);
				intent.setClass(this, StockQuoteDetailsTabActivity.class);
				break;
				
			case 1:
				bundle.putSerializable("INTENTKEY_MUTUALFUNDSOBJ", symbolLookup.getMutualFunds());
				bundle.putBoolean("INTENTKEY_RETIREMENT_MODE", retirementMode);
				intent.putExtras(bundle);
				intent.setClass(this, MutualFundQuoteDetailsTabActivity.class);
				break;
			
			case 2:
				bundle.putSerializable("INTENTKEY_ETFSOBJ", symbolLookup.getEtfs());
				bundle.putBoolean("INTENTKEY_RETIREMENT_MODE", retirementMode);
				intent.putExtras(bundle);
				intent.setClass(this, ETFQuoteDetailsTabActivity.class);
				
				break;
				
			case 3:
			    bundle.putSerializable("INTENTKEY_INDEXFUNDSOBJ", symbolLookup.getIndexFunds());
			    bundle.putBoolean("INTENTKEY_RETIREMENT_MODE", retirementMode);
			    // Index funds are opened with the lookup's own symbol, which replaces the symbol
			    // this screen was given.
			    String baseSymbol = symbolLookup.getSymbolLookup().getSymbol();
		
				bundle.putString("INTENTKEY_SYMBOL", baseSymbol);
				intent.putExtras(bundle);
				intent.setClass(this, IndexFundQuoteDetailsTabActivity.class);
			
				break;  
			
			// Options screens are chosen by schema type. The stock reply sets INTENTKEY_ISETF to
			// false and the ETF reply sets it to true. A null schema type sends the lookup's
			// symbol to the error screen.
			case 4: if(symbolLookup.getSchemaType()!=null){
					if(symbolLookup.getSchemaType().equalsIgnoreCase("StocksOptionSummaryReply")){
						bundle.putSerializable("INTENTKEY_OPTIONSOBJ", symbolLookup.getStocksOptions());
						intent.putExtra("INTENTKEY_ISETF", false);
						
					} else if(symbolLookup.getSchemaType().equalsIgnoreCase("ETFsOptionSummaryReply")){
						bundle.putSerializable("INTENTKEY_OPTIONSOBJ", symbolLookup.getEtfsOptions());
						intent.putExtra("INTENTKEY_ISETF", true);
					}
					bundle.putSerializable("INTENTKEY_DATE", symbolLookup.getRequestTimestamp());
					intent.putExtras(bundle);
					intent.setClass(this, StockOrETFOptionsSummaryTabActivity.class);
				} else {
					intent.putExtra("INTENTKEY_SYMBOL", symbolLookup.getSymbolLookup().getSymbol());
					intent.setClass(this, QuotesErrorActivity.class);
				}
			
				break;
				
			// Any index outside 0 to 4, including -1, opens the error screen.
			case -1: default :
				if (symbolLookup != null && symbolLookup.getSymbolLookup() != null) {
					intent.putExtra("INTENTKEY_SYMBOL", symbolLookup.getSymbolLookup().getSymbol());
				}
				intent.setClass(this, QuotesErrorActivity.class);
				
				break;
			}
		// Started for a result so that onActivityResult can decide whether this screen closes.
		startActivityForResult(intent, REQUEST_QUOTE_DETAILS);
	}
	
	@Override
	public CharSequence getScreenTitle()
	{
		return getString(R.string.marketData_quotes_title);
	}

}
