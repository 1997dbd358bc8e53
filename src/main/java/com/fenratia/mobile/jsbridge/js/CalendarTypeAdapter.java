/*
 * Gson adapter that converts a Calendar to and from strings of the form
 * "/Date(<millis><offset>)/". Serializing writes the instant plus the time zone's raw offset.
 * Deserializing strips everything but the millis and rebuilds a calendar in a fixed zone.
 */
package com.fenratia.mobile.jsbridge.js;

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

public class CalendarTypeAdapter implements JsonDeserializer, JsonSerializer {
	/**
	 * Group 2 lazily captures the millis, including an optional leading minus, and the optional
	 * group 3 captures a sign-led offset. For example, "/Date(1500-0500)/" gives group 2 "1500"
	 * and group 3 "-0500".
	 */
	protected static final String DATE_PATTERN = "\\/(Date\\((-?.*?)([\\+-].*)?\\))\\/";
	
	protected static final String MILLIS_GROUP = "$2";
	protected static final String OFFSET_GROUP = "$3";

	public CalendarTypeAdapter() {
	}

	@Override
	public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		
		return fromJsonElement(json, typeOfT, context);
	}

	@Override
	public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
		Calendar date = (Calendar) src;

		return toJsonElement(date, typeOfSrc, context);
	}

	/**
	 * The raw offset excludes daylight saving. Worked example: -18000000 ms gives hours -5 and
	 * minutes 0, so the output is "/Date(1500-0500)/". For 19800000 ms, hours is 5 and minutes is
	 * 30, giving "+0530".
	 */
	public JsonElement toJsonElement(Calendar date, Type typeOfSrc, JsonSerializationContext context) {
		long millis = date.getTime().getTime();

		// raw offset in milliseconds
		long timezoneOffset = date.getTimeZone().getRawOffset();

		String offset = "";

		DecimalFormat df = new DecimalFormat("00");

		// Integer division truncates toward zero, and the absolute value keeps the minutes part
		// unsigned.
		int hours = (int) (timezoneOffset / (1000 * 60 * 60));
		int minutes = (int) Math.abs(timezoneOffset / (1000 * 60) % 60);
		offset = df.format(hours);
		// DecimalFormat emits a sign only for negatives, so a "+" is prefixed for zero and
		// positive hours.
		if (!offset.startsWith("-") && !offset.startsWith("+")) {
			offset = "+" + offset; // add + to beginning
		}
		offset += df.format(minutes);

		return new JsonPrimitive("/Date(" + millis + offset + ")/");
	}

	public Calendar fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		String value = json.getAsJsonPrimitive().getAsString();

		Pattern p = Pattern.compile(CalendarTypeAdapter.DATE_PATTERN);

		Matcher m = p.matcher(value);
		// Replaces the whole match with the millis alone, discarding any offset. A string that
		// does not match the pattern is left as is, so a bare "1500" still parses.
		value = m.replaceAll(CalendarTypeAdapter.MILLIS_GROUP);

		// the result is always in US Eastern time; any offset in the value is ignored
		TimeZone tz = TimeZone.getTimeZone("America/New_York");
		

		// Any leftover non-numeric text makes the Long constructor throw NumberFormatException.
		Date date = new Date(new Long(value));

		Calendar calendar = new GregorianCalendar(tz);
		calendar.setTime(date);

		return calendar;
	}

}
