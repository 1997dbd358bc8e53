/*
 * Models a media response holding an array of channel group sets under the "Versions" key, on top
 * of the ServiceResponse fields.
 */
package com.fenratia.mobile.retail.media.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class MediaChannelsResponse extends ServiceResponse {

    @SerializedName("Versions")
    private ChannelGroupsResponse[] versions;

    /**
     * Constructor.
     *
     * @param e        - error
     * @param versions - versions
     */
    public MediaChannelsResponse(Error e, ChannelGroupsResponse[] versions) {
        // Hands the error to ServiceResponse, so a response can be built that carries both an
        // error and versions.
        super(e);
        this.versions = versions;
    }

    /**
     * Get versions.
     *
     * @return - versions
     */
    public ChannelGroupsResponse[] getVersions() {
        return versions;
    }

}
