package com.fenratia.mobile.service.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serializes a Date into the WCF JSON date literal "/Date(692961600000)/" and reads it back,
 * dropping an optional offset such as "-0500" (the milliseconds alone fix the instant).
 */
public class JsonDateSerializer implements JsonSerializer<Date>, JsonDeserializer<Date> {

	private static final Pattern WCF_DATE_PATTERN = Pattern.compile(JsonCalendarSerializer.WCF_DATE_MATCH_PATTERN);

	@Override
	public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive("/Date(" + src.getTime() + ")/");
	}

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		Matcher m = WCF_DATE_PATTERN.matcher(json.getAsJsonPrimitive().getAsString());
		try {
			return new Date(Long.parseLong(m.replaceAll(JsonCalendarSerializer.WCF_DATE_MATCH_DATE_REPLACEMENT)));
		} catch (NumberFormatException e) {
			throw new JsonParseException(e);
		}
	}
}
