/*
 * Builds a sectioned list from ChannelGroup data by wrapping each group in a QuoteSection model
 * and a MediaSection that renders it. reload empties the list, and addItems fills it and refreshes
 * once.
 */
package com.fenratia.mobile.activity.media.items;

import com.fenratia.mobile.activity.media.MediaAccessActivity;
import com.fenratia.mobile.domainmodel.channels.ChannelGroup;
import com.fenratia.mobile.quote.model.QuoteSection;
import com.fenratia.mobile.widget.SectionedAdapter;

public class MediaAdapter extends SectionedAdapter {
  public static final int VIEW_TYPE_HEADER= 2;
  
  /**
   * Three view types, so the values 1 and 2 that MediaSection returns from getItemViewType both
   * stay below this count.
   */
  private static final int VIEW_TYPE_COUNT = 3;
  private final MediaAccessActivity activity; 
  public MediaAdapter(MediaAccessActivity activity) {
    super(activity);
    this.activity = activity;
  }

  @Override
  public int getViewTypeCount() {
    return VIEW_TYPE_COUNT;
  }

  public void reload() {
    this.clearSections();
    this.notifyDataSetChanged();
  }

  public void addItem(ChannelGroup item) {
    addSection(new MediaSection(activity, getInflater(), new QuoteSection(activity, item)));
  }
  
  public void addItems(ChannelGroup[] items) {
    for (ChannelGroup item:items) {
      addItem(item);
    }
    
    // The list is notified once, after the loop, because addItem does not notify; a caller of
    // addItem alone must call notifyDataSetChanged itself.
    this.notifyDataSetChanged();
  }

}
