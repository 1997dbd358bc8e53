/*
 * Request for the option chains of the fragment's symbol, limited to the expirations array given
 * at construction, which is null when a refresh runs with nothing selected. execute shows the
 * spinner and calls fetchOptionChains with this request's tag. onResult hides the spinner, then
 * sends an error to handleError or the reply to showOptionsChain.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.options.OptionsService;
import com.fenratia.mobile.options.model.OptionChainsResponse;
import com.fenratia.mobile.options.model.OptionExpiration2;

class OptionsChainLoadCallback extends ServiceRequest<OptionChainsResponse> {
    final OptionsChainFragment fragment;
    final OptionExpiration2[] expirations;

    OptionsChainLoadCallback(OptionsChainFragment fragment, String id, OptionExpiration2[] expirations) {
        super(id);
        this.fragment = fragment;
        this.expirations = expirations;
    }

    @Override
    public void onResult(OptionChainsResponse result, Error error) {
        fragment.hideLoading();
        if (error != null) {
            fragment.handleError(error, result);
        }
        else {
            fragment.showOptionsChain(result);
        }
    }

    @Override
    public void execute() {
        fragment.showLoading();
        new OptionsService().fetchOptionChains(getTag(), fragment.symbol, expirations);
    }
}
