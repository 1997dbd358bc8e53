/*
 * Maps QuoteStatusType values to their integer positions in a fixed name table for JSON and back
 * again, so the order of the array is the wire format.
 */
package com.fenratia.mobile.service.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.marketdata.quoteservice.QuoteStatusType;

public class JsonQuoteStatusTypeSerializer implements JsonSerializer<QuoteStatusType>, JsonDeserializer<QuoteStatusType> {

	/**
	 * The position is the wire value: SymbolNotFound is 0, Ok is 1 and Error is 2; reordering or
	 * inserting names shifts every code.
	 */
	public static final String[] enumValues = {"SymbolNotFound", "Ok", "Error"};
	
	public JsonElement serialize(QuoteStatusType src, Type typeOfSrc, JsonSerializationContext context) {
		// ArrayUtils.indexOf returns -1 for a value that is not in the table, so such a value is
		// written as -1.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}

	public QuoteStatusType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		int index = Integer.parseInt(json.toString());
		if(index >= 0 && index < enumValues.length) {
			return QuoteStatusType.fromValue(enumValues[index]);
		}
		return null;
	}
}
