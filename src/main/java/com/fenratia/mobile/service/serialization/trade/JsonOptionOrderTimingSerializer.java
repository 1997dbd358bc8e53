/*
 * Maps OrderTiming to the integer position of its value in enumValues and maps integer positions
 * back, returning null when a position is out of range.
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

import schwab.mobile.trade.Optiontradeservice.OrderTiming;

public class JsonOptionOrderTimingSerializer implements JsonSerializer<OrderTiming>, JsonDeserializer<OrderTiming> {

	/**
	 * DayOnly is 0 and FillOrKill is 3; GoodTillCancelled is sent as 1.
	 */
	public static final String[] enumValues = {"DayOnly", "GoodTillCancelled", "ImmediateOrCancel", "FillOrKill"};
	
	public JsonElement serialize(OrderTiming src, Type typeOfSrc,
			JsonSerializationContext context) {
		// A value that matches no entry becomes -1.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}
	
	public OrderTiming deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		// json.toString() gives the raw JSON text, so only an unquoted integer parses; anything
		// else throws NumberFormatException.
		int index = Integer.parseInt(json.toString());
		if(index >= 0 && index < enumValues.length) {
			return OrderTiming.fromValue(enumValues[index]);
		}
		return null;
	}

}
