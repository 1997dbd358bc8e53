/*
 * Converts Calendar values to and from strings of the form /Date(millis±hhmm)/, which hold a
 * millisecond count since the epoch followed by a signed hours-and-minutes offset. Writing uses
 * the calendar's instant and its raw zone offset. Reading keeps only the millisecond part and
 * places it in a fixed zone.
 */
package com.fenratia.mobile.service.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class serializes and deserializes json date object returned by
 * the WCF services into Calendar objects.
 *
 */
public class JsonCalendarSerializer implements JsonSerializer<Calendar>, JsonDeserializer<Calendar>{

	/**
	 * Group 2 takes the millisecond count, which may be negative, and the optional group 3 takes
	 * the signed offset, so "/Date(1300000000000-0500)/" yields 1300000000000 and -0500.
	 */
	protected static final String WCF_DATE_MATCH_PATTERN = "\\/(Date\\((-?.*?)([\\+-].*)?\\))\\/";
	protected static final String WCF_DATE_MATCH_DATE_REPLACEMENT = "$2";
	protected static final String WCF_DATE_MATCH_TIMEZONE_REPLACEMENT = "$3"; 

	@Override
	public JsonElement serialize(Calendar src, Type typeOfSrc, JsonSerializationContext context) {

		// Round out the JSON time to match the WCF time format
		int tzOffset = src.getTimeZone().getRawOffset();		
		DecimalFormat formater = new DecimalFormat("00");
		String tzSign = tzOffset < 0 ? "-" : "+";
		int tzOffsetHours = Math.abs(tzOffset) / (1000 * 60 * 60);
		int tzMinutes = (Math.abs(tzOffset) / (1000 * 60)) % 60; 
		return new JsonPrimitive("/Date(" + src.getTime().getTime() + tzSign + formater.format(tzOffsetHours) + formater.format(tzMinutes) + ")/");
	}

	@Override
	public Calendar deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {

		Pattern p = Pattern.compile(WCF_DATE_MATCH_PATTERN);
		Matcher m = p.matcher(json.getAsJsonPrimitive().getAsString());
		// replaceAll swaps the whole match for group 2, leaving only the digits; text that does
		// not match comes back unchanged, and the Long constructor then throws
		// NumberFormatException if it is not a number.
		String ticksString = m.replaceAll(WCF_DATE_MATCH_DATE_REPLACEMENT);
		TimeZone tz = TimeZone.getTimeZone("America/New_York");
		Date date = new Date(new Long(ticksString));

		Calendar cal = new GregorianCalendar(tz);
		cal.setTime(date);
		return cal;
	}
}
