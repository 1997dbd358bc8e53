/*
 * Groups events that share one date into a single list row. The constructor checks that every
 * event carries the same date string as the first, and parses that string as MM/dd/yyyy into a
 * Calendar from which the day and month texts are drawn. The holder shows those texts and rebuilds
 * a nested collection of SingleEventViewModel items on each bind.
 */
package com.fenratia.mobile.equityawards.viewmodel.events;

import com.fenratia.mobile.R;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.core.ViewModelCollectionRecyclerView;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.retail.equityawards.model.events.SingleDateEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateEventsViewModel extends ViewModel {
  private List<SingleDateEvent> events = new ArrayList<SingleDateEvent>();

  private Calendar calendar;
  private String date;

  public DateEventsViewModel(List<SingleDateEvent> events) {
    // A null list leaves calendar null, so the day and month getters rely on a non-null list
    // having been given.
    if (events != null) {
      SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
      this.calendar = Calendar.getInstance();

      date = events.get(0).getDate();

      if (date == null) {
        throw new NullPointerException("First event's date is null");
      }

      try {
        calendar.setTime(dateFormat.parse(date));
      } catch (ParseException ex) {
        throw new IllegalArgumentException("Date not in MM/dd/yyyy format");
      }

      // Raw strings are compared, not parsed dates; a mismatch throws partway through, after
      // earlier events were already added.
      for (SingleDateEvent event : events) {
        if (!event.getDate().equals(date)) {
          throw new IllegalArgumentException("Not all given events fall in the same date");
        }

        this.events.add(event);
      }
    }
  }

  public String getDayOfMonthText() {
    // Zero-padded to two digits; for example, day 5 gives "05".
    return String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.DAY_OF_MONTH));
  }

  public String getMonthText() {
    // Abbreviated month name in the default locale, upper-cased.
    return new SimpleDateFormat("MMM", Locale.getDefault()).format(calendar.getTime()).toUpperCase();
  }

  public List<SingleDateEvent> getEvents() {
    return events;
  }

  @Override
  public ViewModelHolder createHolder(ViewGroup parentView) {
    return new DateEventsViewHolder(parentView);
  }

  class DateEventsViewHolder extends ViewModelHolder<DateEventsViewModel> {
    private TextView dayOfMonthView;
    private TextView monthView;

    private ViewModelCollectionRecyclerView eventsRecycler;
    private ViewModelCollection eventsCollection;

    public DateEventsViewHolder(ViewGroup parentView) {
      super(parentView, R.layout.view_holder_single_date_events);
      this.dayOfMonthView = (TextView) itemView.findViewById(R.id.dayOfMonth);
      this.monthView = (TextView) itemView.findViewById(R.id.month);
      this.eventsRecycler = (ViewModelCollectionRecyclerView) itemView.findViewById(R.id.eventsRecyclerView);

      // Created once per holder and reused; bind clears it first so a recycled holder drops the
      // previous date's events.
      this.eventsCollection = new ViewModelCollection();
      eventsRecycler.setViewModelCollection(eventsCollection);
    }

    @Override
    public void bind(DateEventsViewModel value) {
      eventsCollection.clear();

      this.dayOfMonthView.setText(value.getDayOfMonthText());
      this.monthView.setText(value.getMonthText());

      boolean first = true;

      // Every event after the first is shown with a separator.
      for (SingleDateEvent event : value.getEvents()) {
        // The second argument is true only when the date has exactly one event, which makes that
        // row take the fixed minimum height.
        SingleEventViewModel eventViewModel = new SingleEventViewModel(event, value.getEvents().size() == 1);

        if (!first) {
          eventViewModel.setHighlighted(true);
        }

        eventsCollection.addViewModel(eventViewModel);

        first = false;
      }
    }
  }
}
