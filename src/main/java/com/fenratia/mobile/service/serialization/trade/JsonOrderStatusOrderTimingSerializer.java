/*
 * Turns the order timing into a JSON integer for Gson and back, the integer being the timing's
 * position in enumValues, and fromValue rebuilds the timing from the string found at that
 * position.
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

public class JsonOrderStatusOrderTimingSerializer implements JsonSerializer<schwab.mobile.account.orderstatusservice.OrderTiming>, JsonDeserializer<schwab.mobile.account.orderstatusservice.OrderTiming> {

	/**
	 * DayOnly is 0 and FillOrKill is 3, and the order of this array fixes those numbers.
	 */
	public static final String[] enumValues = { "DayOnly", "GoodTillCancelled", "ImmediateOrCancel", "FillOrKill" };
	@Override
	public JsonElement serialize(schwab.mobile.account.orderstatusservice.OrderTiming src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(Integer.valueOf(ArrayUtils.indexOf(enumValues, src.getValue())));
	}

	@Override
	public schwab.mobile.account.orderstatusservice.OrderTiming deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		// A fractional number such as 1.5 has no integer text, so parseInt throws.
		int idx = Integer.parseInt(json.toString());
		// Indices outside 0..3 return null.
		return idx >= 0 && idx < enumValues.length ? schwab.mobile.account.orderstatusservice.OrderTiming.fromValue(enumValues[idx]) : null;
	}
}
