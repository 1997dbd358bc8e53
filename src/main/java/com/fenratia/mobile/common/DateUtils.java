package com.fenratia.mobile.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Utility class for common functionality related to dates. In general, dates
 * are displayed in US/Eastern timezone.
 */
public class DateUtils {

	/**
	 * Default time zone that dates will be displayed in.
	 */
	public static final String DEFAULT_DISPLAY_TIMEZONE_ID = "US/Eastern";
	
	/**
	 * The number of milliseconds in a day.
	 */
	public static final int MillisecondsInADay = (1000 * 60 * 60 * 24); 
	
	/**
	 * Returns a GregorianCalendar instance in the US/Eastern time zone set to the given date.
	 * 
	 * @param dateIn The date. If null, the current time is used.
	 * @return A new Calendar instance.
	 */
	public static Calendar getETDisplayDate(final Date dateIn)
	{
		Calendar etCal = new GregorianCalendar(TimeZone.getTimeZone(DEFAULT_DISPLAY_TIMEZONE_ID));

		if (null != dateIn)
		{
			etCal.setTimeInMillis(dateIn.getTime());
		}

		return etCal;
	}	
	
	/**
	 * Both dates are read in US/Eastern, so day boundaries are Eastern ones. Neither date may be
	 * null.
	 */
	public static int differenceInDays(final Date startDate, final Date endDate)
	{	
		Calendar startDateCal = new GregorianCalendar(TimeZone.getTimeZone(DEFAULT_DISPLAY_TIMEZONE_ID));
		startDateCal.setTime(startDate);
		
		Calendar endDateCal = new GregorianCalendar(TimeZone.getTimeZone(DEFAULT_DISPLAY_TIMEZONE_ID));
		endDateCal.setTime(endDate);
		
		return differenceInDays(startDateCal, endDateCal);
	}
	
	/**
	 * Clones are worked on, so the callers' calendars keep their time fields. Each clone is
	 * cleared to midnight in its own zone.
	 */
	public static int differenceInDays(final Calendar startDate, final Calendar endDate)
	{		
		Calendar start = (Calendar) startDate.clone();
		Calendar end = (Calendar) endDate.clone();
		
		clearTime(start);
		clearTime(end);
		
		// Adding zone and DST offsets turns each instant into local wall-clock millis. This way a
		// DST change between the dates does not leave a 23 or 25 hour day. Example: Eastern
		// midnights around the spring change are 23 h apart; offsets of -5 h and -4 h restore 24
		// h, giving 1.
		int startDateOffset = start.get(Calendar.DST_OFFSET) + start.get(Calendar.ZONE_OFFSET);
		long startDateInstant = start.getTimeInMillis() + startDateOffset;

		int endDateOffset = end.get(Calendar.DST_OFFSET) + end.get(Calendar.ZONE_OFFSET);
		long endDateInstant = end.getTimeInMillis() + endDateOffset;

		// round up to whole days
		int differenceInDays = (int) Math.ceil(((endDateInstant - startDateInstant) / (double)MillisecondsInADay));

		return differenceInDays;
	}
	
	/**
	 * Get the OLE Automation date for the given Calendar object, i.e. the number of days since Dec. 30, 1899.
	 * 
	 * @param endDate The Calendar object.
	 * @return The number of days since Dec 30, 1899. 
	 */
	public static int toOADate(final Calendar endDate)
	{
		// Whole days since BaseDateForOADate, with any fraction dropped. Example: noon on Dec 31,
		// 1899 gives 1; midnight on Jan 1, 1900 gives 2.
		int startDateOffset = BaseDateForOADate.get(Calendar.DST_OFFSET) + BaseDateForOADate.get(Calendar.ZONE_OFFSET);
		long startDateInstant = BaseDateForOADate.getTimeInMillis() + startDateOffset;

		int endDateOffset = endDate.get(Calendar.DST_OFFSET) + endDate.get(Calendar.ZONE_OFFSET);
		long endDateInstant = endDate.getTimeInMillis() + endDateOffset;

		int differenceInDays = (int) (Math.abs(endDateInstant - startDateInstant) / (double) MillisecondsInADay);
		
		return differenceInDays;
	}
	
	/**
	 * Compares full instants, so the parsed value must be at or after the current millisecond. A
	 * null string, a parse failure or a bad pattern all yield false.
	 */
	public static boolean isAfterOrSameAsCurrDateStr(String dateString, String dateFormat){
		boolean isAfterOrSameAsCurrDate = false;
        try
        { 
         if (dateString != null) {
		 SimpleDateFormat sdf=new SimpleDateFormat(dateFormat);
         Date targetDate = sdf.parse(dateString);
         Date today=Calendar.getInstance().getTime();
         if (targetDate.compareTo(today) >= 0){
        	 isAfterOrSameAsCurrDate = true;
         } 
         }
        } catch(Exception e) 
        {  
        	e.printStackTrace();
        	isAfterOrSameAsCurrDate = false;
        }
        return isAfterOrSameAsCurrDate;
	}
	
	/**
	 * Checks if one date is strictly before another date ignoring time.
	 */
	public static boolean isBeforeDay(final Calendar checkDate, final Calendar targetDate)
	{
	    if (checkDate == null || targetDate == null)
	    {
	        throw new IllegalArgumentException("The date must not be null");
	    }
	    
	    // Compares era, then year, then day of year, each read in its own calendar's zone. Time of
	    // day never matters.
	    if (checkDate.get(Calendar.ERA) < targetDate.get(Calendar.ERA)) return true;
	    if (checkDate.get(Calendar.ERA) > targetDate.get(Calendar.ERA)) return false;
	    if (checkDate.get(Calendar.YEAR) < targetDate.get(Calendar.YEAR)) return true;
	    if (checkDate.get(Calendar.YEAR) > targetDate.get(Calendar.YEAR)) return false;
	    
	    return checkDate.get(Calendar.DAY_OF_YEAR) < targetDate.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Checks if one date is strictly after another date ignoring time.
	 * 
	 * @param checkDate The date to check (may not be null).
	 * @param targetDate The date to check against (may not be null).
	 * @return True if {@code checkDate} represents a day strictly after that of {@code targetDate}
	 */
	public static boolean isAfterDay(final Calendar checkDate, final Calendar targetDate)
	{
	    if (checkDate == null || targetDate == null)
	    {
	        throw new IllegalArgumentException("The date must not be null");
	    }
	    
	    if (checkDate.get(Calendar.ERA) < targetDate.get(Calendar.ERA)) return false;
	    if (checkDate.get(Calendar.ERA) > targetDate.get(Calendar.ERA)) return true;
	    if (checkDate.get(Calendar.YEAR) < targetDate.get(Calendar.YEAR)) return false;
	    if (checkDate.get(Calendar.YEAR) > targetDate.get(Calendar.YEAR)) return true;
	    
	    return checkDate.get(Calendar.DAY_OF_YEAR) > targetDate.get(Calendar.DAY_OF_YEAR);
	}
	
	/**
	 * Find the greater of two dates.
	 * 
	 * @param cal1 A Calendar object. May be null.
	 * @param cal2 A Calendar object. May be null.
	 * @return If one value is {@code null}, the other value is returned. Else, the object that represents the later time is returned.
	 */
	public static Calendar max(final Calendar cal1, final Calendar cal2)
	{
		if (cal1 == null)
		{
			return cal2;
		}
		
		if (cal2 == null)
		{
			return cal1;
		}
		
		// Equal instants return cal1. Two nulls return null.
		return (cal1.before(cal2)) ? cal2 : cal1;
	}
	
	/**
	 * Create a Calendar instance that represents today at midnight.
	 * 
	 * @return A new Calendar instance for today with the time cleared.
	 */
	public static Calendar getToday()
	{
		// Uses the default time zone, not US/Eastern. Each call returns a new instance.
		Calendar today = GregorianCalendar.getInstance();
		
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		
		return today;
	}
	
	/**
	 * Set the hour/minutes/seconds/milliseconds fields of the given Calendar instance to "0".
	 * 
	 * @param calIn Required. A non-null Calendar instance.
	 */
	public static void clearTime(Calendar calIn)
	{
		calIn.set(Calendar.HOUR_OF_DAY, 0);
		calIn.set(Calendar.MINUTE, 0);
		calIn.set(Calendar.SECOND, 0);
		calIn.set(Calendar.MILLISECOND, 0);			
	}	
	
	
	/**
	 * Month 11 is December, since months are zero-based. The time zone is the default zone at
	 * class load. This shared instance is only read by toOADate.
	 */
	private static final Calendar BaseDateForOADate = new GregorianCalendar(1899, 11, 30, 0, 0, 0);	


}
