/*
 * Converts Date values to and from the /Date(millis)/ text form. The typed helpers do the work,
 * and the interface methods cast or delegate to them.
 */
package com.fenratia.mobile.service.core.gson;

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

/**
 * Serializes a Java <code>Date</code> object directly into a JSON Date literal (i.e. /Date(692961600000)/).
 *
 */
public class DateAdapter implements JsonDeserializer, JsonSerializer {

	// implements JsonSerializer
	public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
		return serializeDate((Date)src, typeOfSrc, context);
	}


	// implements JsonDeserializer
	public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
		return deserializeDate(json, type, context);
	}


	public JsonElement serializeDate(Date src, Type typeOfSrc, JsonSerializationContext context) {
		// Only the epoch milliseconds are written, with no offset, for example
		// /Date(692961600000)/.
		return new JsonPrimitive("/Date(" + src.getTime() + ")/");
	}


	public Date deserializeDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		String date = json.getAsJsonPrimitive().getAsString();

		// split out the time
		Pattern timePattern = Pattern.compile("\\/(Date\\((-?.*?)([\\+-].*)?\\))\\/");
		Matcher timeMatcher = timePattern.matcher(date);
		// Replacing the whole match with group 2 keeps just the milliseconds and drops any signed
		// offset such as -0500; text that does not match reaches the Long parse unchanged and
		// throws NumberFormatException.
		String timeValue = timeMatcher.replaceAll("$2");
		return new Date(new Long(timeValue));
	}

}
