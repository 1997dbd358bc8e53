package com.fenratia.mobile.json.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Deserializer for Timestamp attributes. For GSON a Deserializer will allow us to convert a String to a Date. We are
 * handling the conversion of this before setting it in the Object.
 */
public class TimestampDeserializer implements JsonDeserializer<Date> {
	
	/** The date format pattern for the timestamp. */
	private static final String dateFormatPattern = "yyyy-MM-dd HH:mm:ss";
	
	/** The pattern of the timezone offset in the timestamp. */
	private static final String offsetPattern = "(.*)([\\+-].*)$";
	
	/** The replacement string for the base group of the offset pattern when it is applied. */
	private static final String baseGroupReplacement = "$1";
	
	/** The replacement string for the offset group of the offset pattern when it is applied. */
	private static final String offsetGroupReplacement = "$2";

	/**
	 * Constructor.
	 */
	public TimestampDeserializer() {
		super();
	}

	/** {@inheritDoc} */
	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return parseTimestamp(json, typeOfT, context);
	}
	
	public Date parseTimestamp(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		// A new SimpleDateFormat is made on each call because instances keep parse state and are
		// not thread-safe.
		SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);
		Pattern pattern = Pattern.compile(offsetPattern);
		// Fails if the element is not a JSON primitive. The text is expected to end with a signed
		// offset.
		Matcher matcher = pattern.matcher(json.getAsJsonPrimitive().getAsString());
		// The greedy first group splits at the last + or -. For example, "… 10:15:00-05:00" gives
		// base "… 10:15:00" and offset "-05:00".
		String date = matcher.replaceAll(baseGroupReplacement);
		String tz = matcher.replaceAll(offsetGroupReplacement);
		// An unrecognised ID makes TimeZone.getTimeZone return GMT, so a bad offset parses as GMT
		// instead of failing.
		TimeZone tzFromJson = TimeZone.getTimeZone("GMT" + tz);
		// The fixed GMT offset zone is always used, so no region's daylight-saving rules apply
		// to the explicit offset.
		TimeZone parsedTimeZone = tzFromJson;

		try {
			dateFormat.setTimeZone(parsedTimeZone);
			return dateFormat.parse(date);
		} catch (ParseException e) {
			// Wrapped so Gson reports a bad timestamp as a parse error of the JSON.
			throw new JsonParseException(e);
		}
	}
}
