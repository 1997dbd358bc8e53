/*
 * Converts Calendar values to and from the /Date(millis+HHMM)/ text form. Serializing appends the
 * zone's raw offset to the epoch milliseconds, and deserializing keeps only the milliseconds. The
 * interface methods cast or delegate to the typed helpers.
 */
package com.fenratia.mobile.service.core.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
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
 * Serializes a Java <code>Calendar</code> object directly into a JSON Date literal (i.e. /Date(692961600000)/).
 *
 */
public class CalendarAdapter implements JsonDeserializer, JsonSerializer {

	/**
	 * Group 2 is the lazily matched, optionally signed millisecond part and group 3 the trailing
	 * signed offset; for /Date(692961600000-0500)/ group 2 is 692961600000.
	 */
	protected static final String DATE_PATTERN = "\\/(Date\\((-?.*?)([\\+-].*)?\\))\\/";
	protected static final String VALUE_GROUP = "$2";
	protected static final String OFFSET_GROUP = "$3";


	// implements JsonSerializer
	public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
		return serializeCalendar((Calendar)src, typeOfSrc, context);
	}


	// implements JsonDeserializer
	public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
		return deserializeCalendar(json, type, context);
	}


	public JsonElement serializeCalendar(Calendar src, Type typeOfSrc, JsonSerializationContext context) {
		// getRawOffset leaves out daylight saving, so the offset written is the zone's standard
		// one all year.
		int rawOffset = src.getTimeZone().getRawOffset(); // in milliseconds
		DecimalFormat formatter = new DecimalFormat("00"); // 2 digits

		// calculate components of RAW offset; the sign is carried by the hours only
		int hours = rawOffset / (60 * 60 * 1000);
		// Integer division truncates toward zero, so -12600000 ms gives hours -3 and minutes
		// abs(-210 % 60) = 30, written as -0330.
		int minutes = Math.abs((rawOffset / (60 * 1000)) % 60);

		// create timezone string; e.g. +0500 or -0500
		String timeZoneString = formatter.format(hours);
		// DecimalFormat writes a minus for negative hours but never a plus, so the plus is added
		// here.
		if (!timeZoneString.startsWith("-") && !timeZoneString.startsWith("+")) {
			timeZoneString = "+" + timeZoneString; // positive sign, if no sign
		}
		timeZoneString += formatter.format(minutes);

		return new JsonPrimitive("/Date(" + src.getTime().getTime() + timeZoneString + ")/");
	}


	public Calendar deserializeCalendar(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

		String date = json.getAsJsonPrimitive().getAsString();

		// split out the time
		Pattern timePattern = Pattern.compile(DATE_PATTERN);
		Matcher timeMatcher = timePattern.matcher(date);
		// Text outside the match survives replaceAll, and input that does not match stays whole,
		// so the Long parse then throws NumberFormatException.
		String timeValue = timeMatcher.replaceAll(VALUE_GROUP);

		// The offset is dropped; the instant stays exact and only the calendar's zone is fixed.
		TimeZone timeZone = TimeZone.getTimeZone("America/New_York");

		Date d = new Date(new Long(timeValue));
		Calendar cal = new GregorianCalendar(timeZone);
		cal.setTime(d);

		return cal;
	}

}
