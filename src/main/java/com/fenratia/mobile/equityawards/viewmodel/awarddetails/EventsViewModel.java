/*
 * Builds the events screen from an Events object. Pending actions come first if set, then today's
 * events, upcoming events grouped by year and date, and a pre-IPO note, or else a no-events row,
 * with the compliance footer always last. setEvents and setEventsWithFilter store the data and the
 * filter and call rebuild, which clears and refills the collection each time. A null filter shows
 * both the today and upcoming sections, while the today or future filter keeps only one of them.
 * groupEventsByYear fills eventsByYear, which the year checks then read.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.content.Context;
import android.graphics.Color;

import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.viewmodel.ClickableSectionViewModel;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.IpoMessageItem;
import com.fenratia.mobile.equityawards.viewmodel.SubheaderItem;
import com.fenratia.mobile.equityawards.viewmodel.ValueItem;
import com.fenratia.mobile.equityawards.viewmodel.events.DateEventsViewModel;
import com.fenratia.mobile.equityawards.viewmodel.events.PendingActionsViewModel;
import com.fenratia.mobile.equityawards.viewmodel.information.StatusMessage;
import com.fenratia.mobile.equityawards.viewmodel.SeparatorStyle.SeparatorStyleBuilder;
import com.fenratia.mobile.retail.equityawards.model.events.Events;
import com.fenratia.mobile.retail.equityawards.model.events.SingleDateEvent;
import com.fenratia.mobile.retail.equityawards.model.pendingactions.PendingActions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;

public class EventsViewModel extends ViewModelCollection {
    private static final String TODAY_FILTER = "today";
    private static final String FUTURE_FILTER = "future";
    private static final String PAST_FILTER = "past";

    private Context context;
    private PendingActionsViewModel pendingActions;
    private Events events;
    /**
     * Maps a year string to date strings and each date to the events on it; both levels keep
     * insertion order, which follows the order of getFutureEvents.
     */
    private LinkedHashMap<String, LinkedHashMap<String, List<SingleDateEvent>>> eventsByYear = new LinkedHashMap<>();
    /**
     * Null shows all sections. Only the TODAY_FILTER and FUTURE_FILTER values match a section, so
     * any other value, such as PAST_FILTER, leads to the no-events row.
     */
    private String filter;

    public EventsViewModel(Context context) {
        this.context = context;
    }

    public void setEvents(@android.support.annotation.Nullable Events events) {
        setEventsWithFilter(events, null);
    }

    public void setEventsWithFilter(@android.support.annotation.Nullable Events events, String filter) {
        this.events = events;
        this.filter = filter;
        rebuild();
    }

    public void rebuild() {
        clear();
        // Pending actions are added only if setPendingActions was called before this rebuild.
        if (pendingActions != null) {
            addViewModel(pendingActions);
        }

        if (hasAnyEvents()) {
            if (hasTodayEvents()) {
                addViewModel(new SubheaderItem(R.string.events_today));
                addViewModel(new DateEventsViewModel(Arrays.asList(events.getTodayEvents())));
            }
            if (hasFutureEvents()) {
                addUpcomingEvents();
            }
            // Checked only inside this branch, so the pre-IPO note never appears together with the
            // no-events row.
            if (events.getHasPreIpo()) {
                addViewModel(new IpoMessageItem());
            }
        } else {
            showNoEvents();
        }
        addViewModel(new DisclosureViewModel("",
                DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac));
    }

    public void showErrorMessage(String errorMessage) {
        clear();
        addViewModel(new StatusMessage(1, errorMessage));
        addViewModel(new DisclosureViewModel("",
                DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac));
    }

    private void showNoEvents() {
        ValueItem noEventsMessage = new ValueItem(R.string.message_no_events);
        noEventsMessage.setStyle(new SeparatorStyleBuilder().setBottomVisible(false).build());
        addViewModel(noEventsMessage);
    }

    private void addUpcomingEvents() {
        // The Upcoming subheader is shown only when there is no filter; with the future filter the
        // page holds just the events.
        if (filter == null) {
            addViewModel(new SubheaderItem(R.string.events_upcoming));
        }
        // Grouping runs on every rebuild and clears the map first, so repeated rebuilds do not
        // pile up old groups.
        groupEventsByYear();
        if (hasGroups()) {
            addGroupedByYear();
        } else {
            for (Map.Entry<String, LinkedHashMap<String, List<SingleDateEvent>>> years
                    : eventsByYear.entrySet()) {
                addEventsGroup(years.getValue());
            }
        }
        // The View all link appears only when the reply says more future events exist beyond those
        // given.
        if (events.getMoreFuture()) {
            addViewModel(new ClickableSectionViewModel(R.string.events_view_all_upcoming,
                    new ViewAllUpcomingListener(this)));
        }
    }

    private void addGroupedByYear() {
        for (Map.Entry<String, LinkedHashMap<String, List<SingleDateEvent>>> entry : eventsByYear.entrySet()) {
            SubheaderItem yearHeader = new SubheaderItem(entry.getKey());
            // Year headers get a white background and no top separator, and each is followed by
            // one DateEventsViewModel per date in that year.
            yearHeader.setSeparatorStyle(new SeparatorStyleBuilder()
                    .setBackgroundColor(Color.WHITE)
                    .setTopVisible(false).build());
            addViewModel(yearHeader);
            addEventsGroup(entry.getValue());
        }
    }

    private void addEventsGroup(LinkedHashMap<String, List<SingleDateEvent>> dateModel) {
        for (Map.Entry<String, List<SingleDateEvent>> grouped : dateModel.entrySet()) {
            addViewModel(new DateEventsViewModel(grouped.getValue()));
        }
    }

    private String yearOf(String date) {
        // A new formatter is made on each call and parses month/day/year text in the device
        // locale. A parse failure yields null, and the grouping then skips that event.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        try {
            Date dateAsDate = format.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateAsDate);
            return String.valueOf(cal.get(Calendar.YEAR));
        } catch (ParseException e) {
            return null;
        }
    }

    private void groupEventsByYear() {
        // Group events by year
        eventsByYear.clear();
        // Example: two events on the same date and one in the following year give two year keys;
        // the first key holds one date with a two-event list.
        for (SingleDateEvent future : events.getFutureEvents()) {
            String year = yearOf(future.getDate());
            if (year != null) {
                if (eventsByYear.containsKey(year)) {
                    LinkedHashMap<String, List<SingleDateEvent>> eventsGroup = eventsByYear.get(year);
                    if (eventsGroup.containsKey(future.getDate())) {
                        List<SingleDateEvent> eventList = eventsGroup.get(future.getDate());
                        eventList.add(future);
                        eventsGroup.put(future.getDate(), eventList);
                        eventsByYear.put(year, eventsGroup);
                    } else {
                        List<SingleDateEvent> eventList = new ArrayList<>();
                        eventList.add(future);
                        eventsGroup.put(future.getDate(), eventList);
                        eventsByYear.put(year, eventsGroup);
                    }
                } else {
                    List<SingleDateEvent> eventList = new ArrayList<>();
                    eventList.add(future);

                    LinkedHashMap<String, List<SingleDateEvent>> eventMap = new LinkedHashMap<>();
                    eventMap.put(future.getDate(), eventList);

                    eventsByYear.put(year, eventMap);
                }
            }
        }
    }

    public boolean hasTodayEvents() {
        // ArrayUtils.isNotEmpty is false for null or empty arrays; events itself must be non-null,
        // which hasAnyEvents checks before calling this.
        return ArrayUtils.isNotEmpty(events.getTodayEvents()) &&
                (filter == null || filter.equals(TODAY_FILTER));
    }

    public boolean hasFutureEvents() {
        return ArrayUtils.isNotEmpty(events.getFutureEvents()) &&
                (filter == null || filter.equals(FUTURE_FILTER));
    }

    public boolean hasGroups() {
        // True whenever at least one year was grouped, since a single year already satisfies
        // hasYears.
        return hasYears() || hasMultipleYears();
    }

    /**
     * These year checks read the last groupEventsByYear result, so they are stale until upcoming
     * events are grouped again.
     */
    public boolean hasYears() {
        return eventsByYear.size() > 0;
    }

    public boolean hasCurrentYear() {
        // Uses the current year from the device clock, as a string, to match the map keys.
        String currentYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        return eventsByYear.containsKey(currentYear);
    }

    public boolean hasAnyEvents() {
        return events != null && (hasTodayEvents() || hasFutureEvents());
    }

    public boolean hasMultipleYears() {
        return eventsByYear.size() > 1;
    }

    public void setPendingActions(PendingActions pendingActions) {
        // Wrapped in a new view model on each call and shown on the next rebuild.
        this.pendingActions = new PendingActionsViewModel(pendingActions);
    }
}
