/*
 * Turns one symbol's dividend or split events into bubble markers placed on the x indexes of a
 * quote chart, and records which events sit at each index. setEvents must run first: it fixes the
 * event kind, the display labels, the event dates and the range string, and it creates an empty
 * index map. buildEventData then picks a placement strategy from the range, fills eventsByIndex as
 * it goes and returns a colored BubbleDataSet. Each marker's y value comes from the given
 * transformer at that x index, so the bubbles sit on the quote line.
 */
package com.fenratia.mobile.indicator;

import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.fenratia.mobile.configuration.event.ChartEvent;
import com.fenratia.mobile.configuration.event.Dividends;
import com.fenratia.mobile.configuration.event.EventItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CorporateEventMarkers
{
    private ChartEvent event;
    private Date[] dates;
    private String[] labels;
    private Date[] eventDates;
    private boolean isDividend;
    private String valueLabel;
    private String typeLabel;
    private String dateLabel;
    /**
     * Maps a quote x index to the events drawn there. Only the build methods fill it, and each
     * setEvents call replaces it with an empty map.
     */
    private HashMap<Integer, List<EventItem>> eventsByIndex;
    private String range;
    private String symbol;

    public CorporateEventMarkers(String symbol)
    {
        this.symbol = symbol;
    }

    /**
     * values[0] feeds the summary label, so values needs at least one element or this throws. A
     * Dividends event turns a value X into "$X" with type "Amount"; any other event kind becomes
     * "X Stock Split" with type "Ratio".
     */
    public void setEvents( ChartEvent event, Date[] dates, String[] values, Date[] eventDates, String range)
    {
        this.event = event;
        this.isDividend = event instanceof Dividends;
        this.typeLabel = this.isDividend ? "Amount" : "Ratio";
        this.valueLabel = this.isDividend ? toDollarAmount(String.valueOf(values[0])) : toSplitRatio(String.valueOf(values[0]));
        this.labels = values;
        this.eventDates = eventDates;
        this.dates = dates;
        this.dateLabel = event.getCategory();
        this.eventsByIndex = new HashMap<Integer, List<EventItem>>();
        this.range = range;
    }

    public String getSymbol()
    {
        return this.symbol;
    }

    private String toDollarAmount( String value )
    {
        return "$" + value;
    }

    private String toSplitRatio( String value )
    {
        return value + " Stock Split";
    }

    public ChartEvent getEvent()
    {
        return this.event;
    }

    /**
     * Returns a fixed caption. The category text that setEvents stores comes from getDateLabelText
     * instead.
     */
    public String getDateLabel()
    {
        return "Ex-Date:";
    }

    public String getValueLabel()
    {
        return this.valueLabel;
    }

    public String getTypeLabel()
    {
        return this.typeLabel;
    }

    public String getDateLabelText()
    {
        return this.dateLabel;
    }

    public HashMap<Integer, List<EventItem>> getEventsByIndex()
    {
        return this.eventsByIndex;
    }



    /**
     * The four long ranges ("3-Year", "5-Year", "10-Year", "Max") group markers: yearly for
     * dividends and by quote date for splits. Every other range gets one marker per event at its
     * exact quote date. range must not be null, because a switch on a null String throws
     * NullPointerException. All markers use bubble size 1E06F, and the color is chosen by event
     * kind with alpha 130.
     */
    public BubbleDataSet buildEventData(List<Date> dates, IBarLineScatterCandleBubbleDataSet transformer)
    {
        List<BubbleEntry> dataPoints;
        switch (range)
        {
            case "3-Year":
            case "5-Year":
            case "10-Year":
            case "Max":
                dataPoints = this.isDividend ? buildYearlyMarkers(dates, transformer, 1E06F) : buildMarkersPerDate(dates, transformer, 1E06F);
                break;
            default:
                dataPoints = buildLabeledMarkers(dates, transformer, this.labels, 1E06F);
                break;
        }


        BubbleDataSet dataSet = new BubbleDataSet(dataPoints, (this.isDividend ? "Dividends" : "Splits"));
        dataSet.setColor((this.isDividend ? ColorTemplate.COLORFUL_COLORS[0] : ColorTemplate.COLORFUL_COLORS[1]), 130);
        return dataSet;
    }

    /**
     * Both year checks use Calendar.getInstance(), so years are read in the default time zone.
     */
    private boolean isSameYear( Date d1, Date d2)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d1);
        int year1 = cal.get(Calendar.YEAR);
        cal.setTime(d2);
        int year2 = cal.get(Calendar.YEAR);
        return (year1 == year2);
    }

    private boolean isInYear( Date d1, int year )
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d1);
        int year1 = cal.get(Calendar.YEAR);
        return (year1 == year);
    }

    /**
     * The loop runs over labels but reads eventDates[i] and this.dates[i], so both arrays need at
     * least labels.length elements. indexOf relies on Date.equals, so an event lines up only with
     * a quote whose timestamp matches to the millisecond.
     */
    private List<BubbleEntry> buildLabeledMarkers( List<Date> quoteDates, IBarLineScatterCandleBubbleDataSet transformer, String[] labels, float circleSize )
    {
        List<BubbleEntry> dataPoints = new ArrayList<BubbleEntry>(this.eventDates.length);
        for (int i=0; i<labels.length; i++) {

            // need corresponding index in quote dates
            int xIndex = quoteDates.indexOf(eventDates[i]);

            List<EventItem> events = new ArrayList<EventItem>();
            events.add(new EventItem(this.dates[i], labels[i], this.isDividend));
            dataPoints.add(new BubbleEntry(xIndex, transformer.getYValForXIndex(xIndex), circleSize));
            this.eventsByIndex.put(xIndex, events);
        }

        return dataPoints;
    }

    /**
     * Expects event dates in ascending order. A marker goes on the last quote index not after the
     * event. For example, with quotes on Jan 2, Jan 3 and Jan 6 and an event on Jan 4, Jan 6 is
     * the first date after it, so the marker lands on index 1. All events before a quote date
     * share one marker, and events before the first quote date go on index 0.
     */
    private List<BubbleEntry> buildMarkersPerDate( List<Date> dates, IBarLineScatterCandleBubbleDataSet transformer, float circleSize )
    {
        List<BubbleEntry> dataPoints = new ArrayList<BubbleEntry>(this.dates.length);
        int eventIdx = 0;
        List<EventItem> currentItems = new ArrayList<EventItem>();
        for (int i=0; i<dates.size(); i++) {

            Date curDate = dates.get(i);
            // Here this.dates holds the event dates and the dates parameter holds the quote dates.
            // this.dates must not be empty, or reading index 0 throws.
            Date eventDate = this.dates[eventIdx];

            if (curDate.after(eventDate)) {
                // after() is strict, so an event on the same day as a quote is collected only at
                // the next quote. Events that are not before the last quote date get no marker.
                while (eventIdx < this.dates.length && curDate.after(this.dates[eventIdx])) {
                    currentItems.add(new EventItem(this.dates[eventIdx], this.labels[eventIdx], this.isDividend));
                    eventIdx += 1;
                }
                int xIndex = Math.max(i - 1, 0);
                this.eventsByIndex.put(xIndex, currentItems);
                dataPoints.add(new BubbleEntry(xIndex, transformer.getYValForXIndex(xIndex), circleSize));
                currentItems = new ArrayList<EventItem>();
                // Returns once every event has been placed, which also keeps the eventDate read at
                // the top of the loop within bounds.
                if (eventIdx == this.dates.length)
                    return dataPoints;
            }
        }

        return dataPoints;
    }

    /**
     * Collects events by calendar year; events before the first quote join its year. The pending
     * group is placed on the first quote index of a new year, provided all events are consumed or
     * the next event falls in that year.
     */
    private List<BubbleEntry> buildYearlyMarkers( List<Date> dates, IBarLineScatterCandleBubbleDataSet transformer, float circleSize )
    {
        List<BubbleEntry> dataPoints = new ArrayList<BubbleEntry>(this.dates.length);
        int evtIdx = 0;
        List<EventItem> currentItems = new ArrayList<EventItem>();
        // -1 matches no real year, but lastEvent still stays false on the first quote because the
        // group is empty then.
        int lastYear = -1;
        // Example: quotes on Dec 30 2020, Jan 4 2021, Jan 5 2021 and Jan 3 2022, with events in
        // Mar 2020 and Jun 2021. At index 0 the Mar 2020 event opens a group and lastYear becomes
        // 2020. At index 1 the year changes and Jun 2021 falls in it, so the 2020 group is placed
        // at 1 and Jun 2021 opens a new group. Index 2 adds nothing. Index 3 is the last quote, so
        // the pending 2021 group is placed there.
        for (int i=0; i<dates.size(); i++) {

            // The last quote index takes any group still pending, even if its year has not ended.
            if (i == dates.size()-1 && !currentItems.isEmpty()) {
                this.eventsByIndex.put(i, currentItems);
                dataPoints.add(new BubbleEntry(i, transformer.getYValForXIndex(i), circleSize));
                break;
            }

            boolean lastEvent = false;
            // lastEvent is set when a year boundary is crossed while a group is still open.
            if (!isInYear(dates.get(i), lastYear) && !currentItems.isEmpty())
                lastEvent = true;

            if (evtIdx == this.dates.length) {
                if (lastEvent) {
                    this.eventsByIndex.put(i, currentItems);
                    dataPoints.add(new BubbleEntry(i, transformer.getYValForXIndex(i), circleSize));
                    return dataPoints;
                }
            }
            else if (isSameYear(this.dates[evtIdx], dates.get(i)) || this.dates[evtIdx].before(dates.get(i))) {

                if (lastEvent) {
                    this.eventsByIndex.put(i, currentItems); // close out the last data
                    dataPoints.add(new BubbleEntry(i, transformer.getYValForXIndex(i), circleSize));
                    currentItems = new ArrayList<EventItem>();
                }

                do {
                    currentItems.add(new EventItem(this.dates[evtIdx], this.labels[evtIdx], this.isDividend));
                    evtIdx += 1;
                } while (evtIdx < this.dates.length && (isSameYear(this.dates[evtIdx], dates.get(i)) || this.dates[evtIdx].before(dates.get(i))));
            }

            // The year is recorded after the checks, so the next quote is compared against this
            // quote's year.
            Calendar cal = Calendar.getInstance();
            cal.setTime(dates.get(i));
            lastYear = cal.get(Calendar.YEAR);
        }

        return dataPoints;
    }
}
