package com.fenratia.mobile.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Date-related utilities.
 *
 */
public class DateHelper {

	/**
	 * 86,400,000, which still fits in an int.
	 */
	public static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

	public static final String EASTERN_ZONE = "US/Eastern";

	/**
	 * Short date string without the century, with two-digit fields: eg. "02/28/10" Same order as numeric (below).
	 */
	private static final String SHORT_FORMAT = "MM/dd/yy";
	/**
	 * Three-letter month abbreviation: eg. "Feb 28, 2010"
	 */
	private static final String MEDIUM_FORMAT = "MMM d, yyyy";
	/**
	 * Full month name: eg. "February 28, 2010"
	 */
	private static final String LONG_FORMAT = "MMMM d, yyyy";
	/**
	 * Fully-numeric date string with two-digit fields: eg. "02/28/2010"
	 */
	private static final String NUMERIC_FORMAT = "MM/dd/yyyy";

	/**
	 * Day zero of the day count: December 30, 1899.
	 */
	private static final Calendar EPOCH_CALENDAR = new GregorianCalendar(1899, 11, 30, 0, 0, 0);

	/**
	 * Convert a Date object to a calendar showing Eastern time for that date.
	 * 
	 * @param date
	 *            java.util.Date source (may be null)
	 * @return Calendar object constrained to Eastern Time zone with date equal to <code>date</code>.
	 */
	public static Calendar toEasternCalendar(Date date) {
		// A null date leaves the calendar at the current moment, shown in Eastern time.
		Calendar result = new GregorianCalendar(TimeZone.getTimeZone(EASTERN_ZONE));

		if (date != null) {
			result.setTimeInMillis(date.getTime());
		}

		return result;
	}

	/**
	 * Get Eastern Time difference in days between two dates.
	 * 
	 * @param start
	 *            Date to start
	 * @param end
	 *            Date to end
	 * @return the number of calendar days between two dates
	 * @see #daysBetween(Calendar, Calendar)
	 */
	public static int daysBetween(Date start, Date end) {
		// Get Eastern date/times
		Calendar calStart = new GregorianCalendar(TimeZone.getTimeZone(EASTERN_ZONE));
		// Both calendars use Eastern time, so day boundaries are Eastern midnights whatever the
		// device zone.
		calStart.setTime(start);

		Calendar calEnd = new GregorianCalendar(TimeZone.getTimeZone(EASTERN_ZONE));
		calEnd.setTime(end);

		return daysBetween(calStart, calEnd);
	}

	/**
	 * Get day difference between two calendars assuming all are in the same time zone.
	 * 
	 * @param c1
	 *            first calendar
	 * @param c2
	 *            second calendar
	 * @return the number of days between two calendars taking into account Daylight Savings boundaries and time zones
	 */
	public static int daysBetween(Calendar c1, Calendar c2) {
		// Copy calendars
		c1 = (Calendar) c1.clone();
		// Clones are needed because clearTimeOfDay below changes the calendar it is given.
		c2 = (Calendar) c2.clone();

		clearTimeOfDay(c1);
		clearTimeOfDay(c2);

		// Adding the zone and daylight offsets turns each instant into local wall-clock millis, so
		// a 23-hour spring-forward day still counts as 24 hours: Mar 8 to Mar 9 Eastern gives 1,
		// not 0.
		long millis1 = c1.get(Calendar.ZONE_OFFSET) + c1.get(Calendar.DST_OFFSET) + c1.getTimeInMillis();
		long millis2 = c2.get(Calendar.ZONE_OFFSET) + c2.get(Calendar.DST_OFFSET) + c2.getTimeInMillis();

		double millis = millis2 - millis1;

		// Rounds any partial day up to a whole day.
		double days = Math.ceil(millis / (double) DateHelper.MILLIS_PER_DAY);
		return (int) days;
	}

	/**
	 * Get the number of whole days between the given date and December 30, 1899, counting zone and
	 * daylight-saving offsets.
	 * 
	 * @return int number of days offset from calendar beginning based on TimeZone of the passed-in date.
	 */
	public static int daysSinceEpoch(Calendar date) {
		// Both instants are shifted by their own zone and daylight offsets, so the count follows
		// local dates. The epoch uses the default zone, and the date uses its own.
		long millisBeginning = EPOCH_CALENDAR.get(Calendar.ZONE_OFFSET) + EPOCH_CALENDAR.get(Calendar.DST_OFFSET) + EPOCH_CALENDAR.getTimeInMillis();
		long millisDate = date.get(Calendar.ZONE_OFFSET) + date.get(Calendar.DST_OFFSET) + date.getTimeInMillis();

		double millis = millisDate - millisBeginning;
		// dates before the epoch count as a positive distance
		millis = Math.abs(millis);
		// Rounds down, so 1.5 days gives 1.
		double days = Math.floor(millis / (double) DateHelper.MILLIS_PER_DAY);

		return (int) days;
	}

	/**
	 * Get whether the parsed date is at or after the current moment.
	 * 
	 * @param aDate
	 *            the date string, may be null
	 * @param dateformat
	 *            the SimpleDateFormat-compatible format of {@code aDate}
	 * @return boolean, false if the date is null or cannot be parsed
	 */
	public static boolean isFutureDate(String aDate, String dateformat) {
		boolean bFutureDate = false;
		try {
			if (aDate != null) {
				SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
				// Parsed in the default time zone and leniently. A null or bad format, or
				// unparseable text, lands in the catch and returns false.
				Date date = sdf.parse(aDate);
				Date today = Calendar.getInstance().getTime();

				// A date equal to the current moment counts as future.
				if (date.compareTo(today) >= 0) {
					bFutureDate = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bFutureDate;
	}

	/**
	 * Check whether {@code date0} falls on a day strictly before {@code date1}, both truncated to days.
	 * 
	 * @param date0
	 *            not null
	 * @param date1
	 *            not null
	 * @return boolean, false when both fall on the same day
	 * @throws IllegalArgumentException
	 *             if either argument is null
	 */
	public static boolean isOnOrBefore(Calendar date0, Calendar date1) {
		boolean isOnOrBefore = true;

		if (date0 == null || date1 == null) {
			throw new IllegalArgumentException("The date must not be null");
		}
		// Fields are read in each calendar's own zone, so calendars in different zones compare by
		// their local dates.
		if (date0.get(Calendar.ERA) < date1.get(Calendar.ERA)) {
			// do nothing;
		} else if (date0.get(Calendar.ERA) > date1.get(Calendar.ERA)) {
			isOnOrBefore = false;
		} else if (date0.get(Calendar.YEAR) < date1.get(Calendar.YEAR)) {
			// do nothing;
		} else if (date0.get(Calendar.YEAR) > date1.get(Calendar.YEAR)) {
			isOnOrBefore = false;
		} else if (date0.get(Calendar.DAY_OF_YEAR) < date1.get(Calendar.DAY_OF_YEAR)) {
			// do nothing;
		} else if (date0.get(Calendar.DAY_OF_YEAR) > date1.get(Calendar.DAY_OF_YEAR)) {
			isOnOrBefore = false;
		} else {
			isOnOrBefore = false; // they're the same
		}

		return isOnOrBefore;
	}

	/**
	 * Check whether {@code date0} falls on a day strictly after {@code date1}, both truncated to days.
	 * 
	 * @param date0
	 *            not null
	 * @param date1
	 *            not null
	 * @return boolean, false when both fall on the same day
	 * @throws IllegalArgumentException
	 *             if either argument is null
	 */
	public static boolean isOnOrAfter(Calendar date0, Calendar date1) {
		boolean isOnOrAfter = true;

		if (date0 == null || date1 == null) {
			throw new IllegalArgumentException("The date must not be null");
		}
		if (date0.get(Calendar.ERA) < date1.get(Calendar.ERA)) {
			isOnOrAfter = false;
		} else if (date0.get(Calendar.ERA) > date1.get(Calendar.ERA)) {
			// do nothing;
		} else if (date0.get(Calendar.YEAR) < date1.get(Calendar.YEAR)) {
			isOnOrAfter = false;
		} else if (date0.get(Calendar.YEAR) > date1.get(Calendar.YEAR)) {
			// do nothing;
		} else if (date0.get(Calendar.DAY_OF_YEAR) < date1.get(Calendar.DAY_OF_YEAR)) {
			isOnOrAfter = false;
		} else if (date0.get(Calendar.DAY_OF_YEAR) > date1.get(Calendar.DAY_OF_YEAR)) {
			// do nothing;
		} else {
			isOnOrAfter = false; // they're the same
		}

		return isOnOrAfter;
	}

	public static Calendar laterOf(Calendar date0, Calendar date1) {
		// A tie returns date0. A single null returns the other argument, and two nulls return
		// null.
		if (date0 != null && (date1 == null || !date0.before(date1))) {
			return date0;
		} else {
			return date1;
		}
	}

	/**
	 * @return calendar for now stripped of times
	 */
	public static Calendar startOfToday() {
		// Uses the default time zone and locale.
		Calendar result = GregorianCalendar.getInstance();

		result.set(Calendar.HOUR_OF_DAY, 0);
		result.set(Calendar.MINUTE, 0);
		result.set(Calendar.SECOND, 0);
		result.set(Calendar.MILLISECOND, 0);

		return result;
	}

	/**
	 * Changes the calendar passed in; callers that need the original must clone it first.
	 */
	public static void clearTimeOfDay(Calendar date) {
		date.set(Calendar.HOUR_OF_DAY, 0);
		date.set(Calendar.MINUTE, 0);
		date.set(Calendar.SECOND, 0);
		date.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Get a time-range string like "06:30 am  - 07:30 pm " from "0630" - "1930".
	 * 
	 * @param beginTime
	 *            begining of day in 24-hour time with no separators.
	 * @param endTime
	 *            end of day in 24-hour time with no separators.
	 * @param utcOffset
	 *            GMT difference, like "-0400" or "+0530", followed by one trailing character that is dropped
	 * @return the time-range String, or an empty String if any argument is null or cannot be parsed
	 */
	public static String formatTimeRange(String beginTime, String endTime, String utcOffset) {
		String formatted = "";

		if ((beginTime != null) && (endTime != null) && (utcOffset != null)) {
			try {
				SimpleDateFormat parseFormat = new SimpleDateFormat("HHmm Z");
				// The trailing space in the pattern produces the double space before the dash, as
				// in "06:30 am  - 07:30 pm ".
				SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm aa ");

				// The last character of utcOffset is dropped before parsing as an offset such as
				// "-0400". An empty utcOffset throws, and the method returns "".
				Date beginDate = parseFormat.parse(beginTime + " " + utcOffset.substring(0, utcOffset.length() - 1));
				Date endDate = parseFormat.parse(endTime + " " + utcOffset.substring(0, utcOffset.length() - 1));

				// Output is formatted in the default time zone, so "0630" at "-0400" shows as
				// 10:30 am on a device set to UTC.
				String outputBeginTime = outputFormat.format(beginDate);
				String outputEndTime = outputFormat.format(endDate);

				// A.M. and P.M. markers are shown in lower case.
				formatted = outputBeginTime.toLowerCase() + " - " + outputEndTime.toLowerCase();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return formatted;
	}

	/**
	 * Get the current date as the number of seconds elapsed since January 1, 1970 (epoch).
	 * 
	 * @return number elapsed seconds since January 1, 1970 (epoch).
	 */
	public static long currentEpochSeconds() {
		long millis = Calendar.getInstance().getTimeInMillis();

		// Integer division drops the fractional second.
		return millis / 1000;
	}

	/**
	 * @param format
	 *            the SimpleDateFormat-compatible format
	 * @param sDate
	 *            the user string to parse previously formatted as {@code format}
	 * @return a date parsed from sDate, or null if it cannot be parsed
	 */
	public static Date parseDate(String format, String sDate) {
		Date result = null;

		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			// Parsing is lenient by default, so "13/01/10" rolls over into the next year. Text
			// after a parsed date is ignored. Null input yields null.
			result = sdf.parse(sDate);
		} catch (Exception e) {
			// unparseable input yields null
		}

		return result;
	}

	/**
	 * Parse a short date: eg. "02/28/10"
	 * 
	 * @param sDate
	 *            the date string
	 * @return the parsed date, or null
	 */
	/**
	 * A reply timestamp already parsed, as an Eastern calendar for the "last updated" line.
	 */
	public static Calendar parseShortDate(Date date) {
		return toEasternCalendar(date);
	}

	public static Date parseShortDate(String sDate) {
		// With a two-digit year, the century is chosen so the date falls within 80 years before or
		// 20 years after the formatter was created.
		return parseDate(SHORT_FORMAT, sDate);
	}

	/**
	 * Parse a numeric date: eg. "02/28/2010"
	 * 
	 * @param sDate
	 *            the date string
	 * @return the parsed date, or null
	 */
	public static Date parseNumericDate(String sDate) {
		return parseDate(NUMERIC_FORMAT, sDate);
	}

	/**
	 * Parse a medium date: eg. "Feb 28, 2010"
	 * 
	 * @param sDate
	 *            the date string
	 * @return the parsed date, or null
	 */
	public static Date parseMediumDate(String sDate) {
		return parseDate(MEDIUM_FORMAT, sDate);
	}

	/**
	 * Parse a long date: eg. "February 28, 2010"
	 * 
	 * @param sDate
	 *            the date string
	 * @return the parsed date, or null
	 */
	public static Date parseLongDate(String sDate) {
		return parseDate(LONG_FORMAT, sDate);
	}

}
