/*
 * Tells the user that the quote lookup for the given symbol failed, with the progress bar hidden.
 * The symbol from INTENTKEY_SYMBOL is formatted into the lookup-failed message, and a blank symbol
 * makes the screen finish. It keeps no listeners across recreation, and onQuoteLoaded closes the
 * screen when a quote arrives.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenratia.mobile.activity.ActivityListener;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.fund.response.InstrumentResponse;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class QuotesErrorActivity extends BaseActivity {
	
	private ProgressBar progressBar;

	private TextView errorMessageView;
	
	@FieldLabel(value="INTENTKEY_SYMBOL")
	private String symbol;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
    	this.loginRequired = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_error_layout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        errorMessageView = (TextView) findViewById(R.id.txtErrorMessage);
        if (StringUtils.isBlank(symbol)) {
        	this.finish();
        }
    	// The symbol is the format argument of the lookup-failed string resource.
    	errorMessageView.setText(getString(R.string.quote_error_lookup_search_failed, symbol));
        hideProgress();
    }

    /**
     * Returns a fresh empty map, so nothing is carried over; restoreRetainedState accordingly does
     * nothing.
     */
    @Override
    protected Map<Integer, ActivityListener> getRetainedState() {
    	return new HashMap<Integer, ActivityListener>(0);
    }
    
    @Override
    protected void restoreRetainedState(Map<Integer, ActivityListener> retainedState) {
    }
    
	
	public void onQuoteLoaded(InstrumentResponse data){
		this.finish();
	}
	
	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public CharSequence getScreenTitle()
	{
		return null;
	}

}
