/*
 * Serializes the order-status order type as the index of its string value in enumValues and
 * deserializes an index back through fromValue, so Gson exchanges plain integers for it.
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

public class JsonOrderStatusOrderTypeEnumSerializer implements JsonSerializer<schwab.mobile.account.orderstatusservice.OrderTypeEnum>, JsonDeserializer<schwab.mobile.account.orderstatusservice.OrderTypeEnum> {

	/**
	 * Same five names in the same order as the option order type's array, giving Market 0 to
	 * LimitOrBetter 4.
	 */
	public static final String[] enumValues = { "Market", "Limit", "Stop", "StopLimit", "LimitOrBetter" };

	@Override
	public JsonElement serialize(schwab.mobile.account.orderstatusservice.OrderTypeEnum src, Type typeOfSrc, JsonSerializationContext context) {
		// Limit becomes 1, and an unlisted value becomes -1.
		return new JsonPrimitive(Integer.valueOf(ArrayUtils.indexOf(enumValues, src.getValue())));
	}

	@Override
	public schwab.mobile.account.orderstatusservice.OrderTypeEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		int idx = Integer.parseInt(json.toString());
		// An index of 5 or more returns null.
		return idx >= 0 && idx < enumValues.length ? schwab.mobile.account.orderstatusservice.OrderTypeEnum.fromValue(enumValues[idx]) : null;
	}
}
