/*
 * Symbol search screen: every change to the search field starts a lookup, and each response gets a
 * freshly built result list. Picking a row returns the symbol and company name as the activity
 * result. When no caller waits for a result, it opens quote details for that symbol instead, and
 * it finishes in both cases. operationMode comes with the initial symbol from the intent; it is
 * passed to the adapter and, in mode 3, limits input to seven characters. Error codes 3001 and
 * 3002 go to the base retry logic, and -7 shows an empty result.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.marketData.widget.SymbolLookupAdapter;
import com.fenratia.mobile.activity.marketData.widget.SymbolMatchesAdapter;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolInfo;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolLookupResponse;

/**
 * This activity provides a symbol search for Market Data.
 * The operation mode comes from the INTENTKEY_OPERATIONMODE extra and defaults to 0.
 */

public class SymbolLookupActivity extends BaseActivity 
{	
	@FieldLabel(label=IntentKeys.OPERATION_MODE, required=true)
	int operationMode = 0;
	
	@FieldLabel(label=IntentKeys.SYMBOL, required=true)
	String symbol;
	
	@Inject private ViewState accountProvider;
	
	/** Adapter to display the results */
	private SymbolLookupAdapter resultsWidget;
	
	/** Max length of symbol */
	private static final int MAX_SYMBOL_LENGTH = 7;
	
	boolean clickDisabled = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		this.loginRequired = true;
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_marketdata_symbollookup_layout);
        onStatusChanged(3);
        
        configureOptionHeader();
        // The watcher copies operationMode when it is built, so later changes to the field do not
        // reach it.
        setupSearchField(symbol, new SymbolTextWatcher(this, operationMode), new SymbolLookupEditorListener(this));
        
        // An initial symbol from the intent starts a lookup at once; otherwise the screen waits
        // for typing.
        if(symbol != null)
		{
        	lookupSymbol(symbol);
		}
    }
	
	@Override
	protected void onPause()
	{
		super.onPause();
		this.attachDelegate();
	}
	
	private void configureOptionHeader()
	{
		// Each listed mode hides the option header; any other mode leaves it as the layout defines
		// it.
		switch (operationMode) 
		{
		case 0:
		case 1:
		case 5:
			setOptionHeaderVisible(false);
			break;
		case 2:
		case 4:
			this.setOptionHeaderVisible(false);
			break;
		case 3:
			setOptionHeaderVisible(false);
			break;
		default:
			break;
		}
	}
	
	private void setOptionHeaderVisible(boolean visible)
	{
		View optionTradeLayout = this.findViewById(R.id.symbolLookup_optionHeader);

		if(visible)
		{
			optionTradeLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			optionTradeLayout.setVisibility(View.GONE);
		}
	}
	
	public void lookupSymbol(String symbol)
	{
		setHomeVisible(true);
		// showResults later uses this stored query for loadSymbols and for the no-results message.
		this.symbol = symbol;
		new SymbolLookupTask(this, ServiceRequest.newRequestId());
	}
	
	public void showResults(SymbolLookupResponse results)
	{
		int count = 0;

		// A null response is shown as an empty list. Otherwise the list is built only when
		// shouldRetry declines the error; for code -7, shouldRetry itself calls showResults(null),
		// which also ends in an empty list.
		if(results == null || !this.shouldRetry(results.getError()))
		{
			// Old views are removed first, because every call adds a new ListView to the slot.
			clearResults();
			View noResults = findViewById(R.id.symbolLookup_noResults);
			LinearLayout moduleSlot = (LinearLayout) findViewById(R.id.symbolLookup_list);

			ListView matches = new ListView(this);
			resultsWidget = new SymbolLookupAdapter(this, logger, operationMode);
			resultsWidget.setSeparatorsEnabled(false);

				count = resultsWidget.loadSymbols(results, new ResultClickListener(this), symbol);
				matches.setAdapter(resultsWidget);
				matches.setDivider(null);

			// The no-results message appears only for a non-empty query. For example, a query of
			// "XYZQ" with zero matches shows the message and hides the slot, while an empty query
			// with zero matches keeps the empty slot visible.
			if(count == 0 && symbol != null && symbol.length() > 0)
			{
				String noResultsMsg = getResources().getString(R.string.symbolLookup_noResults, symbol);
				((TextView) findViewById(R.id.symbolLookup_noResults_text)).setText(noResultsMsg);

				moduleSlot.setVisibility(View.GONE);	
				noResults.setVisibility(View.VISIBLE);
			}
			else
			{
				moduleSlot.setVisibility(View.VISIBLE);
				noResults.setVisibility(View.GONE);
			}

			// The list is added even when its slot is hidden, so the next call relies on
			// clearResults to remove it.
			moduleSlot.addView(matches);
		}
	}
	
	
	public void clearResults()
	{
		// Returns the screen to its starting look: an empty, visible slot and a hidden no-results
		// view.
		LinearLayout moduleSlot = (LinearLayout) findViewById(R.id.symbolLookup_list);
		View noResults = findViewById(R.id.symbolLookup_noResults);
		moduleSlot.removeAllViews();
		moduleSlot.setVisibility(View.VISIBLE);
		noResults.setVisibility(View.GONE);
	}



	
	public class SelectFirstClickListener implements View.OnClickListener{

		private SymbolLookupActivity activity;
	
		public SelectFirstClickListener( SymbolLookupActivity activity )
		{
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) 
		{
            if(!clickDisabled)
            {
                // Takes the first match only when clicks are enabled and the adapter holds at
                // least one match.
                if(resultsWidget.getMatches() != null && !resultsWidget.getMatches().isEmpty())
                {
                    activity.returnSymbol(resultsWidget.getMatches().get(0).getSymbol(), resultsWidget.getMatches().get(0).getCompanyName());
                }
            }
		}
	}
	
	
	public class ResultClickListener implements View.OnClickListener{

		private SymbolLookupActivity activity;
	
		public ResultClickListener( SymbolLookupActivity activity )
		{
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) 
		{
			// Each row's view tag must be a SymbolRowHolder; its SymbolInfo supplies both the
			// symbol and the company name.
			SymbolInfo symbol = ((SymbolMatchesAdapter.SymbolRowHolder)v.getTag()).getSymbol();		
			activity.returnSymbol( symbol.getSymbol(), symbol.getCompanyName() );
		}
	}


	public void returnSymbol(String symbol, String description)
	{
		Intent returnIntent = new Intent();
		returnIntent.putExtra(IntentKeys.REPLY_SYMBOL, symbol);
		// REPLY_DESC is left out when description is null, so a receiver must cope with it being
		// absent.
		if(description != null)
			returnIntent.putExtra(IntentKeys.REPLY_DESC, description);
		setResult(RESULT_OK, returnIntent);

		// If we were not launched for result, open the quote details instead
		if(this.getCallingActivity() == null)
		{		
			returnIntent = new Intent(this, QuoteDetailsActivity.class);

			returnIntent.putExtra(IntentKeys.SYMBOL, symbol);
			// accountProvider must be a PageState, or this cast throws.
			returnIntent.putExtra(IntentKeys.RETIREMENT_MODE, ((PageState)accountProvider).hasPageGroups()); // Pass through intent

			startActivity(returnIntent);	
		}

		// Runs in both cases, so the lookup screen does not stay open after a pick.
		SymbolLookupActivity.this.finish();
	}

	@Override
	public boolean shouldRetry(Error error) 
	{	
		// A null error, or any code other than 3001, 3002 and -7, returns false, which lets
		// showResults build the list from the response as usual.
		if(error != null)
		{
			if(error.getCode() == 3002 || error.getCode() == 3001)
				return super.shouldRetry(error);
			
			if( error.getCode() == -7)
			{
				this.showResults(null);
				return true;
			}
		}		
		return false;
	}


    @Override
    public CharSequence getActionBarTitle(){
        return null;
    }


	private class SymbolTextWatcher implements TextWatcher 
	{
		SymbolLookupActivity activity;
		int operationMode;

		public SymbolTextWatcher(SymbolLookupActivity activity, int operationMode)
		{
			this.activity = activity;
			this.operationMode = operationMode;
		}

		@Override
		public void afterTextChanged(Editable editable) 
		{
			// Deleting text from the editable here re-enters afterTextChanged with the shortened
			// text, which then goes through the steps below.
			truncateInput(editable);

			// Each non-empty change starts a new lookup with trimmed text, and emptying the field
			// clears the results. Whitespace-only text is not empty, so it starts a lookup with an
			// empty string.
			if(!editable.toString().isEmpty())
			{
				activity.lookupSymbol(editable.toString().trim());
			}
			else
			{
				clearResults();
			}

			// The spinner follows whether the field holds any text, whitespace included.
			setSpinnerVisible(editable.toString().length() > 0);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) 
		{

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) 
		{

		}

		private void truncateInput(Editable editable)
		{
			// Only mode 3 limits the length: typing "ABCDEFGH" is cut back to "ABCDEFG", the first
			// MAX_SYMBOL_LENGTH characters.
			switch (operationMode) 
			{
			case 3:
				if(editable.length() > MAX_SYMBOL_LENGTH)
					editable.delete(MAX_SYMBOL_LENGTH, editable.length());
				break;

			default:
				break;
			}
		}
	}
}
