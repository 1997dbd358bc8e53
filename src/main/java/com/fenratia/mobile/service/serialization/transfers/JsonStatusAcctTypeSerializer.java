/*
 * Converts status-side account-type values to and from their index in the name table, e.g. Bank
 * written as 1 and 1 read back as Bank.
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

import schwab.mobile.account.fundstransferstatusservice.AcctType;

public class JsonStatusAcctTypeSerializer implements JsonSerializer<AcctType>, JsonDeserializer<AcctType>
{
	/**
	 * Same names and order as JsonAcctTypeSerializer, so both write the same numbers.
	 */
	public static  final String[] enumValues = { "Brokerage", "Bank", "External" };
	
	public JsonElement serialize(final AcctType src, final Type typeOfSrc, final JsonSerializationContext context)
	{
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}

	public AcctType deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
	{
		// The whole element's JSON text is parsed, so a quoted number throws NumberFormatException
		// in parseInt.
		final int index = Integer.parseInt(json.toString());
		// Negative or above 2 yields null.
		return (index >= 0 && index < enumValues.length) ?  AcctType.fromValue(enumValues[index]) : null;
	}
}
