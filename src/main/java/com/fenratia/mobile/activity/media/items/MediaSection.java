/*
 * Renders one QuoteSection as list rows: a title header at position 0, present only while the
 * section is expanded, then one MediaItemRow per NewsItem. When the header is present, positions
 * shift by one, so getItem, getView and getItemViewType all agree on which row is which. A clicked
 * row looks for a popup action among its item's quotes. With none, it launches the item's intent
 * at once; otherwise it hands a MediaItemClickTask to the disclaimer flow to launch it later.
 */
package com.fenratia.mobile.activity.media.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.media.MediaAccessActivity;
import com.fenratia.mobile.activity.media.MediaPlayerActivity;
import com.fenratia.mobile.domainmodel.channels.MediaAction;
import com.fenratia.mobile.quote.model.NewsItem;
import com.fenratia.mobile.quote.model.QuoteSection;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import org.apache.commons.lang.ArrayUtils;

public class MediaSection extends OffsetPositionMapper {
  private ActivityView activity;
  private LayoutInflater inflater;
  
  public MediaSection(MediaAccessActivity activity, LayoutInflater inflater, QuoteSection item) {
    this.activity = activity; 
    this.inflater = inflater;
    sectionModel = item;
  }
  
  private QuoteSection sectionModel;
  
  private boolean hasHeader() {
    return sectionModel.isExpanded();
  }
  
  String headerText() {
    return sectionModel.getTitle();
  }

  /**
   * Adds the header row to the item count, since getViewTypeCount is 1 only when a header is
   * shown. Example: 3 items give 4 rows when expanded and 3 when collapsed.
   */
  @Override
  public int getCount() {
    return sectionModel.getItems().size() + getViewTypeCount();
  }

  @Override
  public int getViewTypeCount() {
    return hasHeader() ? 1 : 0;
  }
  
  @Override
  public Object getItem(int position) {
    if (position == 0 && hasHeader()) {
      return headerText();
    }
    
    // Skips the header slot. Example: with a header, position 2 maps to item index 1; without one,
    // it maps to index 2.
    return sectionModel.getItems().get(position - (hasHeader() ? 1 : 0));
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) { 
    View returnView;
    if (position == 0 && hasHeader()) { 
      if (convertView == null) { 
        // The header layout's root must be a TextView, because the view is cast to one below.
        returnView = inflater.inflate(R.layout.widget_media_items_section_header_row,  
                                parent,  
                                false);
      } else {
        returnView = convertView;
      }
      
      ((TextView)returnView).setText(headerText());
    } else {
      NewsItem item = (NewsItem) getItem(position);
      MediaItemRow itemView;
      
      if (convertView == null) {
        itemView = new MediaItemRow(parent, activity, inflater);
        convertView = itemView.getView();
      } else {
        // Row holders are kept in the view's tag. A recycled view without a tag, such as a header
        // row, gets a fresh row instead.
        itemView = (MediaItemRow) convertView.getTag();
        if (itemView == null) {
          itemView = new MediaItemRow(parent, activity, inflater);
          convertView = itemView.getView();
        }
      }
      
      itemView.bind(item);
      
      returnView = convertView;
    }
    
    return returnView;
  }
  
  @Override
  public int getItemViewType(int position) {
    int returnValue;
    if (position == 0 && hasHeader()) {
      returnValue = MediaAdapter.VIEW_TYPE_HEADER;
    } else {
      returnValue = 1;
    }

    return returnValue;
  }
  
  /**
   * View holder for one item row. It keeps the inflated row, its title and icon views and the
   * currently bound item, which onClick and MediaItemClickTask both read.
   */
  public static class MediaItemRow implements View.OnClickListener {
    private ClickableSection row;
    private TextView titleView = null;
    private ImageView iconView = null;
    NewsItem item;
    ActivityView activity;
    
    public MediaItemRow(ViewGroup parent, ActivityView activity, LayoutInflater inflater) {
      this.activity = activity;
      row = (ClickableSection) inflater.inflate(R.layout.widget_media_item_row, parent, false);
      // The tag lets getView recover this holder from a recycled view.
      row.setTag(this);
      r.a(row, this);
      titleView = (TextView) row.findViewById(R.id.widget_media_item_title);
      iconView = (ImageView) row.findViewById(R.id.media_item_icon);
      row.setClickable(true);
    }  
    
    public View getView() {
      return row;
    }

    public void bind(NewsItem item) {
      this.item = item;
      titleView.setText(item.getTitle());
      
      // A drawable is preferred over a resource id. An id of 0 or less counts as no icon, and GONE
      // removes the icon's space from the row.
      if (item.getIcon() != null) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageDrawable(item.getIcon());
      } else if (item.getIconResId() > 0) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(item.getIconResId());
      } else {
        iconView.setVisibility(View.GONE);
      }
    }
    
    @Override
    public void onClick(View v) {
      // Without a popup action, the item launches immediately. Otherwise the disclaimer helper
      // receives a task that calls launchAction once it runs.
      MediaAction popup = findPopupAction(item.getQuotes());
      if (popup == null) {
        launchAction(activity.getActionBarHelper(), item);
      } else {
        MediaPlayerActivity.showDisclaimerIfNeeded(
            (Activity) activity,
            activity,
            popup,
            new MediaItemClickTask(this));
      }
    }
    
    /**
     * Builds an implicit intent whose action is the app package name, a dot and the item's
     * subtitle; for example, package a.b and subtitle Play give a.b.Play. The item travels as a
     * serializable extra. A null item does nothing, and startActivity throws
     * ActivityNotFoundException when no component handles the action.
     */
    final void launchAction(Context context, NewsItem item) {
      if(item != null) {
        Intent intent = new Intent();
        intent.setAction(context.getApplicationContext().getPackageName() + "." + item.getSubtitle());
        Bundle data = new Bundle();
        data.putSerializable("INTENTKEY_COMMAND_ARG", item);
        intent.putExtras(data);

        context.startActivity(intent);
      }
    }
    
    /**
     * Returns the first non-null action whose type equals popup, ignoring case. It returns null
     * for a null or empty array, or when nothing matches.
     */
    private MediaAction findPopupAction(MediaAction[] quotes) {
      MediaAction result = null;
      if (ArrayUtils.isNotEmpty(quotes)) {
        for (MediaAction action: quotes) {
          if (action != null && action.getType().equalsIgnoreCase("popup")) {
            result = action;
            break;
          }
        }
      }
      
      return result;
    }
  }
}
