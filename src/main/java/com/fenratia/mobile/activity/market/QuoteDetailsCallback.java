/*
 * Service request that loads media channels and passes the result to a MarketOverviewFragment.
 * execute starts the fetch with this request's tag and a null second argument. onResult calls the
 * owner's update handler with null in the first position, followed by the channels result and the
 * error.
 */
package com.fenratia.mobile.activity.market;

import com.fenratia.mobile.domainmodel.channels.ChannelsResponse;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.media.MediaChannelService;

class QuoteDetailsCallback extends ServiceRequest<ChannelsResponse> {

	final MarketOverviewFragment owner;
	
	
	QuoteDetailsCallback(MarketOverviewFragment aOwner, String aTag) {
		super(aTag);
		owner = aOwner;
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.event.bus.ServiceRequest#onResult(java.lang.Object, com.fenratia.mobile.domainmodel.common.Error)
	 */
	@Override
	public void onResult(final ChannelsResponse aResult, final Error aError) {
		owner.onSchwabUpdateLoaded(null, aResult, aError);
	}
	
	/* (non-Javadoc)
	 * @see com.fenratia.mobile.event.bus.ServiceRequest#execute()
	 */
	@Override
	public void execute() {
		new MediaChannelService().fetchMediaChannels(getTag(), null);
	}
	
}
