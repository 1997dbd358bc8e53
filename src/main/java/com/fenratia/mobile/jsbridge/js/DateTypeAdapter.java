/*
 * Gson adapter that converts a Date to and from "/Date(<millis>)/" strings. Serializing writes
 * only the epoch millis, with no offset. Deserializing reuses the calendar adapter's pattern to
 * extract the millis.
 */
package com.fenratia.mobile.jsbridge.js;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateTypeAdapter implements JsonDeserializer, JsonSerializer {

	public DateTypeAdapter() {
	}

	@Override
	public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {		
		return fromJsonElement(json, typeOfT, context);
	}

	@Override
	public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
		Date date = (Date) src;
		
		return toJsonElement(date, typeOfSrc, context);		
	}

	public JsonElement toJsonElement(Date date, Type typeOfSrc, JsonSerializationContext context) {		
		long millis = date.getTime();
		
		return new JsonPrimitive("/Date(" + millis + ")/");
	}

	public Date fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		String value = json.getAsJsonPrimitive().getAsString();		
			
		Pattern p = Pattern.compile(CalendarTypeAdapter.DATE_PATTERN);
		
		Matcher m = p.matcher(value);
		// A trailing offset such as "+0100" is dropped, which loses nothing because the millis
		// already fix the instant.
		value = m.replaceAll(CalendarTypeAdapter.MILLIS_GROUP);
		
		// Throws NumberFormatException if anything other than an integer remains after the
		// replacement.
		return new Date(new Long(value));
	}

}
