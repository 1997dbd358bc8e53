/*
 * Exchanges the quantity unit with Gson as a JSON integer: serialize emits the index of its string
 * value in enumValues, and deserialize indexes the array and passes the string to fromValue.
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

public class JsonQuantityUnitSerializer implements JsonSerializer<schwab.mobile.account.orderstatusservice.QuantityUnit>, JsonDeserializer<schwab.mobile.account.orderstatusservice.QuantityUnit> {

	/**
	 * Shares is 0 and Contracts is 1.
	 */
	public static final String[] enumValues = { "Shares", "Contracts"};
	@Override
	public JsonElement serialize(schwab.mobile.account.orderstatusservice.QuantityUnit src, Type typeOfSrc, JsonSerializationContext context) {
		// A value missing from the array is written as -1, which then reads back as null.
		return new JsonPrimitive(Integer.valueOf(ArrayUtils.indexOf(enumValues, src.getValue())));
	}

	@Override
	public schwab.mobile.account.orderstatusservice.QuantityUnit deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		int idx = Integer.parseInt(json.toString());
		// Any index but 0 or 1 comes back as null, while 1 passes "Contracts" to fromValue.
		return idx >= 0 && idx < enumValues.length ? schwab.mobile.account.orderstatusservice.QuantityUnit.fromValue(enumValues[idx]) : null;
	}
}
