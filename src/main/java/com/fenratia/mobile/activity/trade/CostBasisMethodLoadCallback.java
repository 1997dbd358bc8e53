package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.costbasis.CostBasisService;
import com.fenratia.mobile.trade.costbasis.model.CostBasisMethodsResponse;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Callback for loading the list of cost basis methods.
 */
class CostBasisMethodLoadCallback extends
		ServiceRequest<CostBasisMethodsResponse> {

    /**
     * Cached reference to the activity.
     */
    final CostBasisMethodSelectionActivity activity;

    CostBasisMethodLoadCallback(final CostBasisMethodSelectionActivity activity, final String tag) {
        super(tag);
        this.activity = activity;
    }

    /**
     * @see com.fenratia.mobile.event.bus.ServiceRequest#execute()
     */
    @Override
    public void execute() {
        new CostBasisService()
                .getCostBasisMethods(getTag());
    }

    /**
     * Receives the response of the request.
     * If there is an error, it is delegated back to the activity to raise
     * a modal error alert so the user can attempt again.
     */
    @Override
    public void onResult(final CostBasisMethodsResponse response, final Error error)
    {
        // The method list is set before setupAdapter, which builds from it. Progress is hidden
        // only after that.
        if (error == null) {
            // The array is copied into an ArrayList because Arrays.asList returns a fixed-size
            // view.
            this.activity.methodList = new ArrayList<>(Arrays.asList(response.getMethods()));
            this.activity.setupAdapter();
            this.activity.hideProgress();
        } else {
            // Progress is hidden before the retry prompt, so the prompt is not covered.
            this.activity.hideProgress();
            this.activity.shouldRetry(error);
        }
    }
}
