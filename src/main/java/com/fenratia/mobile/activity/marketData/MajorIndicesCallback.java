/*
 * Carries one major-indices request from MajorIndicesFragment to MarketService and hands the reply
 * back. execute sends the request under this callback's tag. onResult always hides the fragment's
 * loading state first, then either shows the indices or passes the error on.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.market.MarketService;
import com.fenratia.mobile.market.model.MajorIndicesResponse;

class MajorIndicesCallback extends ServiceRequest<MajorIndicesResponse>
{
	final MajorIndicesFragment fragment;

	MajorIndicesCallback(MajorIndicesFragment fragment, String callback)
	{
		super(callback);

		this.fragment = fragment;
	}

	@Override
	public void onResult(MajorIndicesResponse response, Error error)
	{
		fragment.hideLoading();
		
		if (response != null)
		{
			fragment.showIndices(response);
		}
		else
		{
			// Reached only when response is null, so handleError always receives a null response
			// here.
			fragment.handleError(error, response);
		}
	}

	@Override
	public void execute()
	{
		new MarketService().requestMajorIndices(getTag());
	}
}
