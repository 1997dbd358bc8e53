/*
 * Runs one wire detail request for WireApprovalFragment. execute calls AdvisedWireService with the
 * fragment's wireId and the stored request, where null means a plain details load, and onResult
 * hands the reply back to the fragment.
 */
package com.fenratia.mobile.activity.eauth;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.advisedwire.AdvisedWireService;
import com.fenratia.mobile.retail.advisedwire.model.AdvisedWireDetailResponse;
import com.fenratia.mobile.retail.advisedwire.model.AuthentifyRequest;

/**
 * Wire approval loader to fetch data from server
 */
class WireApprovalLoader extends ServiceRequest<AdvisedWireDetailResponse> {
    final WireApprovalFragment fragment;
    final AuthentifyRequest request;
    
    WireApprovalLoader(WireApprovalFragment fragment, String requestId, AuthentifyRequest request) {
        super(requestId);
        this.fragment = fragment;
        this.request = request;
    }
    
    @Override
    public void onResult(AdvisedWireDetailResponse result, Error error) {
        // On success the fragment picks the page from the reply's state; on error the spinner is
        // hidden before the fragment handles the error along with whatever result came back.
        if (error == null) {
            fragment.showApprovalStep(result);
        } else {
            fragment.hideLoading();
            fragment.handleError(error, result);
        }
    }
    
    @Override
    public void execute() {
        new AdvisedWireService().loadWireDetails(getTag(), fragment.wireId, request);
    }
}
