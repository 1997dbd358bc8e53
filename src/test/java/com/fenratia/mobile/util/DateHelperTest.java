/*
 * Checks DateHelper.daysBetween, which is expected to count calendar days in the Eastern zone from
 * the first argument to the second, and parseNumericDate, which returns null for text that does
 * not parse and for null.
 */
package com.fenratia.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

/**
 * Day counts (transfer and payment dates) follow Eastern calendar days, also across a daylight
 * saving change, and user-typed dates that do not parse give null.
 */
public class DateHelperTest {

    /**
     * clear() drops the seconds and milliseconds of the current time, which set() would leave in
     * place.
     */
    private static Calendar eastern(int year, int month, int day, int hour) {
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone(DateHelper.EASTERN_ZONE));
        c.clear();
        c.set(year, month, day, hour, 0);
        return c;
    }

    @Test
    public void daysBetweenCountsCalendarDaysAcrossDaylightSaving() {
        // Only two clock hours apart across the spring-forward night, yet on consecutive days, so
        // 1.
        assertEquals(1, DateHelper.daysBetween(eastern(2020, Calendar.MARCH, 8, 23), eastern(2020, Calendar.MARCH, 9, 1)));
        assertEquals(7, DateHelper.daysBetween(eastern(2020, Calendar.MARCH, 5, 9), eastern(2020, Calendar.MARCH, 12, 9)));
        // Reversed arguments on adjacent days give -1; in the next check, 23 hours within one day
        // give 0.
        assertEquals(-1, DateHelper.daysBetween(eastern(2020, Calendar.NOVEMBER, 2, 0), eastern(2020, Calendar.NOVEMBER, 1, 12)));
        assertEquals(0, DateHelper.daysBetween(eastern(2020, Calendar.JUNE, 1, 0), eastern(2020, Calendar.JUNE, 1, 23)));
    }

    @Test
    public void datesThatDoNotParseGiveNull() {
        Calendar parsed = Calendar.getInstance();
        parsed.setTime(DateHelper.parseNumericDate("02/28/2010"));
        assertEquals(2010, parsed.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, parsed.get(Calendar.MONTH));
        assertNull(DateHelper.parseNumericDate("next week"));
        assertNull(DateHelper.parseNumericDate(null));
    }
}
