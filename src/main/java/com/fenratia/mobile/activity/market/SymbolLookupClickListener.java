/*
 * Click handler for the symbol tile that opens symbol lookup and waits for its result.
 */
package com.fenratia.mobile.activity.market;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;

class SymbolLookupClickListener implements View.OnClickListener {

	final MarketFragment owner;
	
	SymbolLookupClickListener(MarketFragment aFragment) {
		owner = aFragment;
	}
	
	
	@Override
	public void onClick(View v) {
		// Request code 1 equals MarketFragment's REQUEST_SYMBOL_LOOKUP (0 + 1), so
		// onActivityResult uses the chosen symbol to open quote details.
		Intent i = new Intent(owner.getActivity(), SymbolLookupActivity.class);
        i.putExtra("INTENTKEY_OPERATIONMODE", 0);
        // request code for symbol lookup in MarketFragment
        owner.startActivityForResult(i, 1);
	}

}
