/*
 * Converts status-side media-type values to and from their index in a five-name table, so JSON
 * carries 0 to 4 rather than names.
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

import schwab.mobile.account.fundstransferstatusservice.MediaType;

public class JsonStatusMediaTypeSerializer implements JsonSerializer<MediaType>, JsonDeserializer<MediaType>
{
	/**
	 * Unlike JsonMediaTypeSerializer this table ends at CheckRequest, so index 5 reads back as
	 * null.
	 */
	public static  final String[] enumValues = {"RTFT", "Journal", "MoneyLink", "Wire", "CheckRequest"};
	
	public JsonElement serialize(final MediaType src, final Type typeOfSrc, final JsonSerializationContext context)
	{
		// A name not found in the table is written as -1.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}

	public MediaType deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
	{
		final int index = Integer.parseInt(json.toString());
		// Checks bounds before indexing the array.
		return (index >= 0 && index < enumValues.length) ? MediaType.fromValue(enumValues[index]) : null;
	}
}
