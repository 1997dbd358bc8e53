package com.fenratia.mobile.configuration.event;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One corporate event (a dividend or a split) on its ex-date, as listed in the event detail dialog.
 */
public class EventItem
{
    private final Date date;
    private final String value;
    private final boolean isDividend;

    public EventItem( Date date, String value, boolean isDividend )
    {
        this.date = date;
        this.value = value;
        this.isDividend = isDividend;
    }

    public String getDate()
    {
        return date == null ? "" : new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date);
    }

    public String getValue()
    {
        return value;
    }

    public boolean isDividend()
    {
        return isDividend;
    }
}
