/*
 * Opens TradeCalculatorActivity on click, passing the ticket's trade calculator URL as an extra.
 * The ticket is read at click time, so the fragment's ticket must already be set.
 */
package com.fenratia.mobile.activity.trade;

import android.content.Intent;
import android.view.View;

class TradeCalculatorClickListener implements View.OnClickListener{

    final ComplexTradeEntryFragment fragment;

    TradeCalculatorClickListener( ComplexTradeEntryFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), TradeCalculatorActivity.class);
        intent.putExtra("INTENTKEY_TRADECALCULATORURL", fragment.ticket.getTradeCalculatorURL());
        fragment.startActivity(intent);
    }
}
