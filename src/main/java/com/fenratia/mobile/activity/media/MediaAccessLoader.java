package com.fenratia.mobile.activity.media;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.channels.ChannelsResponse;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.retail.media.MediaChannelService;

/**
 * Fetches channels for the fragment's commandArg and delivers the outcome to that fragment.
 */
class MediaAccessLoader extends ServiceRequest<ChannelsResponse> {

    final MediaAccessFragment fragment;

    /**
     * Construct a new media access request.
     *
     * @param fragment the fragment that initiated the request.
     * @param requestId the id for this request.
     */
    MediaAccessLoader(MediaAccessFragment fragment, String requestId) {
        super(requestId);
        this.fragment = fragment;
    }

    /*
     * (non-Javadoc)
     * @see com.fenratia.mobile.event.bus.ServiceRequest#onResult
     */
    @Override
    public void onResult(ChannelsResponse response, Error error) {

        /* Hide loading indicator. */
        this.fragment.showContent();

        // Success requires both a response and no error. A response that comes with an error goes
        // to handleError together with the response.
        if ((response != null) && (error == null)) {

            /* Update the UI with data. */
            this.fragment.handleResponse(response);

        } else {

            /* Handle errors. */
            this.fragment.handleError(error, response);
        }

        /* Show the last updated date. */
        if (response != null) {
            // The timestamp is recorded whenever a response exists, even one that came with an
            // error.
            this.fragment.setLastUpdated(DateHelper.toEasternCalendar(response.getRequestTimestamp()));
        }
    }

    /*
     * (non-Javadoc)
     * @see com.fenratia.mobile.event.bus.ServiceRequest#execute()
     */
    @Override
    public void execute() {
        new MediaChannelService().fetchMediaChannels(this.getTag(), this.fragment.commandArg);
    }
}
