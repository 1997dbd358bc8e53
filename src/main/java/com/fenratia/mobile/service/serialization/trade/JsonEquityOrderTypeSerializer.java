/*
 * Encodes OrderType as the zero-based position of its value in enumValues and decodes positions
 * back, returning null for any position the table lacks.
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

import schwab.mobile.trade.Eqtytradeservice.OrderType;

public class JsonEquityOrderTypeSerializer implements JsonSerializer<OrderType>, JsonDeserializer<OrderType> {

	/**
	 * Market is 0, Limit 1, Stop 2, StopLimit 3 and LimitOrBetter 4, so Limit goes out as 1 and a
	 * 1 read in becomes fromValue("Limit").
	 */
	public static final String[] enumValues = {"Market", "Limit", "Stop", "StopLimit", "LimitOrBetter"};
	
	public JsonElement serialize(OrderType src, Type typeOfSrc,
			JsonSerializationContext context) {
		// A value missing from the table is written as -1.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}
	
	public OrderType deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		int index = Integer.parseInt(json.toString());
		if(index >= 0 && index < enumValues.length) {
			return OrderType.fromValue(enumValues[index]);
		}
		return null;
	}
}
