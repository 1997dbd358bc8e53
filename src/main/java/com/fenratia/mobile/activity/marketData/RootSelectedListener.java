/*
 * Handles a root picked in the configurables by storing it on the fragment's fundamentals reply.
 * When that root has no standard root, it clears the chain and shows the service message whose ref
 * id matches the root symbol, ignoring case.
 */
package com.fenratia.mobile.activity.marketData;

import android.view.View;

import com.fenratia.mobile.activity.marketData.widget.OptionsChainsConfigurables;
import com.fenratia.mobile.options.model.OptionRoot2;
import com.fenratia.mobile.options.model.ServiceMessage;

class RootSelectedListener implements OptionsChainsConfigurables.RootSelectedListener {
    final OptionsChainFragment fragment;

    RootSelectedListener(OptionsChainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRootSelected(OptionRoot2 rootSymbol) {
        fragment.fundamentalsReply.setSelectedRoot(rootSymbol);
        if (rootSymbol.isNoStandardRootExists()) {
            fragment.hideLoading();
            fragment.chainAdapter.clear();
            fragment.errorMessage.setVisibility(View.VISIBLE);
            String msg = "";
            // There is no break, so the last matching message wins; with no match the text stays
            // empty.
            for (ServiceMessage message : fragment.expirations) {
                if (rootSymbol.getRootSymbol().equalsIgnoreCase(message.getRefId()))
                    msg = message.getMessage();
            }
            fragment.errorMessage.setText(msg);
        }
        else
            fragment.errorMessage.setVisibility(View.GONE);
    }
}
