/*
 * Holds the symbol list and the one symbol-lookup task for a quote details activity that delegates
 * to it. The constructor reads the symbol array and the selected index from the launching intent
 * and takes the current symbol from them. A refresh looks that symbol up again through the quotes
 * service, while navigate and onComplete end the activity, and navigate returns the chosen
 * direction as a result extra.
 */
package com.fenratia.mobile.activity.marketData;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.marketData.widget.AsyncSymbolLookup;
import com.fenratia.mobile.activity.marketData.widget.AsyncSymbolLookupCall;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.quotes.IQuotesService;
import com.fenratia.mobile.service.wsod.SymbolLookupReply;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BaseQuoteDetailsHelper {
	public static final String INTENTKEY_SYMBOL = "INTENTKEY_SYMBOL";
	private static final int TASKTAG_SYMBOLLOOKUP = 1;
	
	Activity activity = null;
	protected ILogger logger = null;
	/**
	 * Same object as activity, cast so that executeAsync, getInstance and createReplyErrorDialog
	 * can be reached; the cast throws ClassCastException if the activity does not implement
	 * IBaseActivity.
	 */
	IBaseActivity baseActivity = null;
	
	private AsyncSymbolLookup symbolLookupTask = null;
	private String currentSymbol;
	private String[] symbols;
	private int currentSymbolIdx;
	private boolean isBackNextNavEnabled = false;
	
	public BaseQuoteDetailsHelper(Activity activity, ILogger logger, Intent intentIn) {
		this.activity = activity;
		this.logger = logger;
		baseActivity = (IBaseActivity) activity;
		
		this.symbols = (String[])intentIn.getSerializableExtra("INTENTKEY_SYMBOLS");
		// The index defaults to 0 and must lie inside the symbol array.
		this.currentSymbolIdx = intentIn.getIntExtra("INTENTKEY_SELECTED_SYMBOL_INDEX", 0);
		// Navigation is on only with more than one symbol, so a single-symbol list turns it off.
		this.setBackNextNavEnabled((this.symbols.length > 1)?true:false);
		this.setCurrentSymbol(symbols[currentSymbolIdx]);
	}
	
	public Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		Map<Integer, IAsyncServiceOperation> asyncServiceMap = new HashMap<Integer, IAsyncServiceOperation>(1);
		asyncServiceMap.put(TASKTAG_SYMBOLLOOKUP, symbolLookupTask);

		return asyncServiceMap;
	}

	public void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
			switch(operation.getKey()) {
			case TASKTAG_SYMBOLLOOKUP:
				symbolLookupTask = (AsyncSymbolLookup) operation.getValue();
				break;
			}
		}
	}	
	
	public void navigate(Intent intent, byte direction){
		// The direction goes back to the caller under INTENTKEY_REPLY_CHANGEITEM with RESULT_OK;
		// this helper never changes currentSymbolIdx itself.
		intent.putExtra("INTENTKEY_REPLY_CHANGEITEM", direction);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
	
	public void onUserRefresh() {
		lookupSelectedSymbol();
	}
	
	public void onComplete() {
		activity.finish();
	}
	
	public void performSymbolLookup(String newSymbol) {
		IQuotesService service = baseActivity.getInstance(IQuotesService.class);
		
		AsyncSymbolLookupCall summaryCall = new AsyncSymbolLookupCall(activity, service, newSymbol);
		// A lookup still running is left alone, and the new request is dropped.
		if (symbolLookupTask == null || symbolLookupTask.isFinished()) {
			symbolLookupTask = baseActivity.executeAsync(new AsyncSymbolLookup(baseActivity, logger), summaryCall);
		}
	}
	
	public void handleSymbolLookupError(SymbolLookupReply reply) {
		schwab.mobile.common.Error error = reply.getError();				
		AlertDialog dialog = baseActivity.createReplyErrorDialog(error, new DialogInterface.OnDismissListener() {
		
			@Override
			public void onDismiss(DialogInterface dialog) {
				// The activity finishes once the error dialog is dismissed, so a failed lookup
				// always leaves the page.
				activity.finish();
			}
		});
		dialog.show();
	}
	
	private void lookupSelectedSymbol() {
		performSymbolLookup(getCurrentSymbol());
	}
	
	public void setCurrentSymbol(String currentSymbol) {
		this.currentSymbol = currentSymbol;
	}

	public String getCurrentSymbol() {
		return currentSymbol;
	}
	
	public void setBackNextNavEnabled(boolean isBackNextNavEnabled) {
		this.isBackNextNavEnabled = isBackNextNavEnabled;
	}
	
	public boolean isBackNextNavEnabled() {
		return isBackNextNavEnabled;
	}
	
    public boolean isBackEnabled() {
    	// With three symbols, index 0 disables back and index 2 disables next, while index 1
    	// enables both.
    	return this.currentSymbolIdx > 0;
    }
    
    public boolean isNextEnabled() {
    	return this.currentSymbolIdx < (this.symbols.length - 1);
    }
}
