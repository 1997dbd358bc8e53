/*
 * Writes action-type values as their zero-based index in the name table below and reads such an
 * index back, so the JSON carries numbers instead of names.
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

import schwab.mobile.account.fundstransferstatusservice.ActionType;

public class JsonActionTypeSerializer implements JsonSerializer<ActionType>, JsonDeserializer<ActionType>
{
	/**
	 * Positions are the wire codes, e.g. None is 2, CancelOnly is 3.
	 */
	public static  final String[] enumValues = {"Update", "Call", "None", "CancelOnly"};
	
	public JsonElement serialize(final ActionType src, final Type typeOfSrc, final JsonSerializationContext context)
	{
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}

	public ActionType deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
	{
		// Reads the element's raw JSON text, so it must be a bare integer literal for parseInt to
		// accept it.
		final int index = Integer.parseInt(json.toString());
		// Any index outside 0 to 3 yields null.
		return (index >= 0 && index < enumValues.length) ?  ActionType.fromValue(enumValues[index]) : null;
	}
}
