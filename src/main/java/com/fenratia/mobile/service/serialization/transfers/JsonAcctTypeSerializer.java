/*
 * Converts account-type values to and from a bare JSON integer: their position in the name table
 * below, found on write and looked up on read.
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

import schwab.mobile.account.fundstransferservice.AcctType;

public class JsonAcctTypeSerializer implements JsonSerializer<AcctType>, JsonDeserializer<AcctType>
{
	/**
	 * Order is the wire format: reordering renumbers every value.
	 */
	public static  final String[] enumValues = { "Brokerage", "Bank", "External" };
	
	public JsonElement serialize(final AcctType src, final Type typeOfSrc, final JsonSerializationContext context)
	{
		// indexOf gives -1 for a name not in the table.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}

	public AcctType deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
	{
		final int index = Integer.parseInt(json.toString());
		// Indexes outside 0 to 2 give null, e.g. 3.
		return (index >= 0 && index < enumValues.length) ?  AcctType.fromValue(enumValues[index]) : null;
	}
}
