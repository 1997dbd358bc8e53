/*
 * Opens quote details for the symbol stored in the clicked row's tag; rows without a tag are
 * ignored.
 */
package com.fenratia.mobile.activity.account;

import android.view.View;

class LotsRowClickListener implements View.OnClickListener {
    final BrkrCostBasisLotsActivity activity;

    LotsRowClickListener(BrkrCostBasisLotsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Retrieve the symbol
        if (v.getTag() != null) {
            // The tag must be a String, or this cast throws.
            String symbol = (String) v.getTag();
            activity.openQuoteDetails(symbol);
        }
    }
}
