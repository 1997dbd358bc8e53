/*
 * Switches QuoteTabActivity to the tab whose TabInfo is stored in the tapped view's tag.
 */
package com.fenratia.mobile.activity.marketData;

import android.view.View;

class ViewAdapterClickListener implements View.OnClickListener {

    final QuoteTabActivity activity;
    
    ViewAdapterClickListener(QuoteTabActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The tag must be a QuoteTabActivity.TabInfo; the index comes from indexOfTab, and
        // selectTab receives it unchecked.
        QuoteTabActivity.TabInfo tabInfo = (QuoteTabActivity.TabInfo)v.getTag();
        int index = activity.indexOfTab(tabInfo);
        activity.selectTab(index);
    }

}
