/*
 * Fetches margin requirements for the activity's current symbol through MarginRequirementsClient.
 * onResult hides the activity's loading state, then either passes the requirement to setAccount or
 * hands the error to shouldRetry.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.margin.MarginRequirement;
import com.fenratia.mobile.marketdata.service.MarginRequirementsClient;

class MarginRequirementsCallback extends ServiceRequest<MarginRequirement>
{
	final MarginRequirementsActivity activity;
	
	MarginRequirementsCallback(MarginRequirementsActivity activity, String callback)
	{
		super(callback);
		
		this.activity = activity;
	}
		
	@Override
	public void onResult(MarginRequirement marginRequirement, Error error)
	{
		activity.hideLoading();
		if(marginRequirement != null)
			activity.setAccount(marginRequirement);
		else
			activity.shouldRetry(error);
	}

	@Override
	public void execute()
	{
		// Reads activity.symbol when execute runs, so the request uses whatever symbol the
		// activity holds at that moment.
		new MarginRequirementsClient().requestMarginRequirements(activity.symbol, this.getTag());
	}
}
