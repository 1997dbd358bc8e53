/*
 * Encodes transfer media-type values as their position in a six-name table and decodes such
 * positions back through fromValue, giving integers on the wire.
 */
package com.fenratia.mobile.service.serialization.transfers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.account.fundstransferservice.MediaType;

public class JsonMediaTypeSerializer implements JsonSerializer<MediaType>, JsonDeserializer<MediaType>
{
	/**
	 * Index is the code: RTFT is 0, IntraBank is 5.
	 */
	public static  final String[] enumValues = {"RTFT", "Journal", "MoneyLink", "Wire", "CheckRequest", "IntraBank"};
	
	public JsonElement serialize(final MediaType src, final Type typeOfSrc, final JsonSerializationContext context)
	{
		// A name missing from the table serializes as -1, which deserialize maps to null.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}

	public MediaType deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
	{
		final int index = Integer.parseInt(json.toString());
		// Valid range is 0 to 5.
		return (index >= 0 && index < enumValues.length) ? MediaType.fromValue(enumValues[index]) : null;
	}
}
