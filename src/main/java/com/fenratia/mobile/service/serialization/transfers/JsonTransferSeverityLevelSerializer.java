/*
 * Writes transfer severity levels as their index in the three-name table below and reads such an
 * index back into a level, letting JSON carry 0, 1 or 2.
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

import schwab.mobile.account.fundstransferservice.SeverityLevel;

public class JsonTransferSeverityLevelSerializer implements JsonSerializer<SeverityLevel>, JsonDeserializer<SeverityLevel>
{
	/**
	 * Order sets the codes: Informational 0, Warning 1, Error 2.
	 */
	public static  final String[] enumValues = { "Informational", "Warning", "Error" };
	
	public JsonElement serialize(final SeverityLevel src, final Type typeOfSrc, final JsonSerializationContext context)
	{
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}

	public SeverityLevel deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
	{
		// Uses the element's raw text, so only a bare integer literal parses.
		final int index = Integer.parseInt(json.toString());
		// Any other index gives null.
		return (index >= 0 && index < enumValues.length) ? SeverityLevel.fromValue(enumValues[index]) : null;
	}
}
