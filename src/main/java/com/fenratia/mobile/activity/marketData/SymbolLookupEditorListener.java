/*
 * Listens for editor actions in the symbol lookup field and consumes none of them.
 */
package com.fenratia.mobile.activity.marketData;

import android.view.KeyEvent;
import android.widget.TextView;

class SymbolLookupEditorListener implements TextView.OnEditorActionListener {
	
	final SymbolLookupActivity activity; 
	
	SymbolLookupEditorListener(SymbolLookupActivity activity) { 
		super();
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId,
			KeyEvent event) {
		// Returning false leaves every action unconsumed, so the TextView's default handling still
		// runs.
		return false;
	}

}
