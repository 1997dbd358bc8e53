package com.fenratia.mobile.activity.eauth;

import com.fenratia.mobile.retail.advisedwire.model.AdvisedWireDetailResponse;

/**
 * Interface defining how the parent view and controller interact with the flow child pages
 */
public interface WireApprovalFlowChild {

    /**
     * Set the parent view and controller
     * 
     * @param parent WireApprovalFlowParent (usually the host Fragment)
     */
    public void setWireApprovalFlowParent(WireApprovalFlowParent parent);

    /**
     * Bind approval data to the flow child page
     * 
     * @param response model for the wire approval data
     */
    public void bindApprovalData(AdvisedWireDetailResponse response);
}
