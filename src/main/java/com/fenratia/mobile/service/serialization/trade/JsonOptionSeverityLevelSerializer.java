/*
 * Carries the option severity level through Gson as an integer index into enumValues rather than
 * as its name: serialize finds the level's string value in the array, and deserialize reverses the
 * lookup through fromValue.
 */
package com.fenratia.mobile.service.serialization.trade;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class JsonOptionSeverityLevelSerializer implements JsonSerializer<schwab.mobile.trade.Optiontradeservice.SeverityLevel>, JsonDeserializer<schwab.mobile.trade.Optiontradeservice.SeverityLevel> {

	/**
	 * Positions are the wire codes, ErrorEntry 0 to CustomerAcknowledge 5, so reordering entries
	 * changes what existing numbers mean.
	 */
	public static final String[] enumValues = { "ErrorEntry", "ErrorVerify", "Warning", "Important", "Informational", "CustomerAcknowledge" };

	@Override
	public JsonElement serialize(schwab.mobile.trade.Optiontradeservice.SeverityLevel src, Type typeOfSrc, JsonSerializationContext context) {
		// A string that is not in the array is written as -1 by ArrayUtils.indexOf.
		return new JsonPrimitive(Integer.valueOf(ArrayUtils.indexOf(enumValues, src.getValue())));
	}

	@Override
	public schwab.mobile.trade.Optiontradeservice.SeverityLevel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		int idx = Integer.parseInt(json.toString());
		// Both -1 and 6 or more return null.
		return idx >= 0 && idx < enumValues.length ? schwab.mobile.trade.Optiontradeservice.SeverityLevel.fromValue(enumValues[idx]) : null;
	}
}
