/*
 * Wraps the channel groups returned by a channels request, on top of the fields it inherits from
 * ErrorResponse.
 */
package com.fenratia.mobile.domainmodel.channels;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;

import java.util.Date;

public class ChannelsResponse extends ErrorResponse {

  @SerializedName ("ChannelGroups")
  private ChannelGroup[] channelGroups;

  /**
   * The constructor never sets this field; it is filled only when Gson reads a RequestTimestamp
   * key, and it stays null otherwise.
   */
  @SerializedName ("RequestTimestamp")
  private Date requestTimestamp;

  /** @param channelGroups */
  public ChannelsResponse(final ChannelGroup[] channelGroups) {
    super();
    this.channelGroups = channelGroups;
  }

  /** @return the channelGroups */
  public ChannelGroup[] getChannelGroups() {
    return channelGroups;
  }

  /** @return the requestTimestamp */
  public Date getRequestTimestamp() {
    return requestTimestamp;
  }

}
