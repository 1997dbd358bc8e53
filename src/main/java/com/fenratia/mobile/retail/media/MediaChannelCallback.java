/*
 * Passes a parsed ChannelsResponse through unchanged as the event object, while the
 * ResponseCallback base class keeps the request tag.
 */
package com.fenratia.mobile.retail.media;

import com.fenratia.mobile.domainmodel.channels.ChannelsResponse;
import com.fenratia.mobile.event.bus.ResponseCallback;

class MediaChannelCallback extends ResponseCallback<ChannelsResponse> {

    final MediaChannelService owner;

    /**
     * Constructor.
     *
     * @param requestTag - request tag
     */
    MediaChannelCallback(MediaChannelService owner, String requestTag) {
        super(requestTag);
        this.owner = owner;
    }

    /**
     * Transform.
     *
     * @param response - channels response
     * @return - response
     */
    @Override
    protected Object toEvent(ChannelsResponse response) {
        return response;
    }

}
