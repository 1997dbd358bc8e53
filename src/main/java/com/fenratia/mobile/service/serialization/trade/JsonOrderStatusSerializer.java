/*
 * Converts the order status between its string value and a JSON integer for Gson, using its index
 * in the two-entry enumValues array in both directions.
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

public class JsonOrderStatusSerializer implements JsonSerializer<schwab.mobile.account.orderstatusservice.OrderStatus>, JsonDeserializer<schwab.mobile.account.orderstatusservice.OrderStatus> {

	/**
	 * Open is 0 and Closed is 1.
	 */
	public static final String[] enumValues = { "Open", "Closed"};
	@Override
	public JsonElement serialize(schwab.mobile.account.orderstatusservice.OrderStatus src, Type typeOfSrc, JsonSerializationContext context) {
		// ArrayUtils.indexOf compares with equals, so case must match exactly, and "open" would
		// give -1.
		return new JsonPrimitive(Integer.valueOf(ArrayUtils.indexOf(enumValues, src.getValue())));
	}

	@Override
	public schwab.mobile.account.orderstatusservice.OrderStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		int idx = Integer.parseInt(json.toString());
		// Only 0 and 1 map to a status, and 2 or any negative index gives null.
		return idx >= 0 && idx < enumValues.length ? schwab.mobile.account.orderstatusservice.OrderStatus.fromValue(enumValues[idx]) : null;
	}
}
