/*
 * Shows one dated event as a list row, with the first description as the main text and a second
 * description, when present, as sub-text. The holder shows a separator when the event is
 * highlighted and hides the description view without a second entry. It applies the
 * single_event_height minimum only to rows marked lastInDate, resetting it to 0 otherwise so
 * recycled rows do not keep it.
 */
package com.fenratia.mobile.equityawards.viewmodel.events;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.retail.equityawards.model.events.SingleDateEvent;

import org.apache.commons.lang.ArrayUtils;

public class SingleEventViewModel extends ViewModel {
  private SingleDateEvent event;
  private boolean highlighted;
  private boolean lastInDate;

  public SingleEventViewModel(SingleDateEvent event) {
    this.event = event;
  }

  public SingleEventViewModel(SingleDateEvent event, boolean lastInDate) {
    this.event = event;
    this.lastInDate = lastInDate;
  }

  public String getPrimaryText() {
    // Null when the descriptions array is empty.
    return ArrayUtils.isNotEmpty(event.getDescriptions()) ? event.getDescriptions()[0] : null;
  }

  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }

  public boolean isHighlighted() {
    return highlighted;
  }

  public boolean hasSecondaryText() {
    // Only exactly two descriptions count, and getSecondaryText reads index 1 on that basis;
    // unlike getPrimaryText, this assumes the array is non-null.
    return event.getDescriptions().length == 2;
  }

  public String getSecondaryText() {
    return event.getDescriptions()[1];
  }

  public boolean isLastInDate() {
    return lastInDate;
  }

  @Override
  public ViewModelHolder createHolder(ViewGroup parentView) {
    return new SingleEventViewHolder(parentView);
  }

  class SingleEventViewHolder extends ViewModelHolder<SingleEventViewModel> {
    private TextView eventText;
    private TextView descriptionText;
    private View separator;
    private ViewGroup layout;
    private Resources resources;

    public SingleEventViewHolder(ViewGroup parentView) {
      super(parentView, R.layout.view_holder_single_event);

      // Captured once for the dimension lookup in bind.
      resources = parentView.getResources();

      this.separator = itemView.findViewById(R.id.eventSeparator);
      this.layout = (ViewGroup) itemView.findViewById(R.id.singleEventLayout);
      this.eventText = (TextView) layout.findViewById(R.id.eventText);
      this.descriptionText = (TextView) layout.findViewById(R.id.eventDescription);
    }

    @Override
    public void bind(SingleEventViewModel value) {
      this.eventText.setText(value.getPrimaryText());

      // Each branch sets visibility explicitly because holders are reused across rows.
      if (value.isHighlighted()) {
        this.separator.setVisibility(View.VISIBLE);
      } else {
        this.separator.setVisibility(View.GONE);
      }

      if (value.hasSecondaryText()) {
        this.descriptionText.setVisibility(View.VISIBLE);
        this.descriptionText.setText(value.getSecondaryText());
      } else {
        this.descriptionText.setVisibility(View.GONE);
      }

      if (value.isLastInDate()) {
        layout.setMinimumHeight(resources.getDimensionPixelSize(R.dimen.single_event_height));
      } else {
        layout.setMinimumHeight(0);
      }
    }
  }
}
