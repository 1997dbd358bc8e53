package com.fenratia.mobile.domainmodel.media.channels;

import com.fenratia.mobile.domainmodel.channels.DisclaimerItem;
import com.fenratia.mobile.domainmodel.channels.MediaAction;

/**
 * A menu item of a media channel group, as the media screens read it.
 */
public interface ChannelMenuItem {
  String getCommand();

  String getCommandArg();

  MediaAction[] getDisclosures();

  String getIcon();

  DisclaimerItem[] getMessages();

  String getText();
}
