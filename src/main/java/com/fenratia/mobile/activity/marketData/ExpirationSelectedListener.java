/*
 * Relays an expiration picked in the chain configurables to the fragment, recording it as the
 * selected expiration and reloading the chain for just that expiration.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.activity.marketData.widget.OptionsChainsConfigurables;
import com.fenratia.mobile.options.model.OptionExpiration2;

class ExpirationSelectedListener implements OptionsChainsConfigurables.ExpirationSelectedListener {
    final OptionsChainFragment fragment;

    ExpirationSelectedListener(OptionsChainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExpirationSelected(OptionExpiration2 exp) {
        // Set before the reload because showChainForExpiration matches reply rows against this
        // field.
        fragment.selectedExpiration = exp;
        fragment.loadOptionsChain(fragment.symbol, new OptionExpiration2[] { exp });
    }
}
