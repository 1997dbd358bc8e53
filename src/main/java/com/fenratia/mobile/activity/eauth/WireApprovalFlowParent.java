package com.fenratia.mobile.activity.eauth;

import com.fenratia.mobile.retail.advisedwire.model.AuthentifyRequest;
import com.fenratia.mobile.retail.advisedwire.model.PageSet;
import com.fenratia.mobile.retail.advisedwire.model.WireStatus;

/**
 * Interface defining how the child pages interact with the host view (Fragment or similar) and the controller (common logic)
 */
public interface WireApprovalFlowParent {
    /**
     * Submits a request for the current wire to the server
     * 
     * @param request
     *            request details, or null to load the wire details
     */

    public void onRequestSubmitted(AuthentifyRequest request);
    
    /**
     * Returns the result of the workflow on a request
     * 
     * @param state WireStatus description 
     * @param pageSet page details (Optional)
     */
    
    public void onOperationResult(WireStatus state, PageSet pageSet);

    /**
     * Returns the result of the workflow on a request with boolean flag
     * 
     * @param state WireStatus description
     * @param pageSet page details (Optional)
     * @param isMarketVolatility flag sent along with the request
     */

    public void onOperationResultWithFlag(WireStatus state, PageSet pageSet, Boolean isMarketVolatility);
    
    /**
     * Display error message to the user
     * 
     * @param message error string
     */

    public void showError(String message);

    /**
     * Closes the flow workflow.
     */
    
    public void onFlowClosed();
}
