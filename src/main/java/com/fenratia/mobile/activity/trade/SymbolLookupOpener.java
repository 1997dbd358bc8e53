/*
 * A tap on the symbol opens SymbolLookupActivity for result, seeded with the trade activity's
 * current symbol3 and an operation mode.
 */
package com.fenratia.mobile.activity.trade;

import android.content.Intent;

import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;
import com.fenratia.mobile.widget.QuoteDetails;

class SymbolLookupOpener implements QuoteDetails.SymbolClickListener {
  final MutualFundTradeActivity owner;

  SymbolLookupOpener(MutualFundTradeActivity pOwner) {
    owner = pOwner;
  }

  @Override
  public void onSymbolClick() {
    Intent lookupIntent = new Intent(owner.getActivity(), SymbolLookupActivity.class);
    // Extra keys are plain strings, so they must be spelled as the receiving activity reads them.
    lookupIntent.putExtra("INTENTKEY_OPERATIONMODE", 4);
    lookupIntent.putExtra("INTENTKEY_SYMBOL", owner.symbol3);
    owner.startActivityForResult(lookupIntent, 20);
  }
}
