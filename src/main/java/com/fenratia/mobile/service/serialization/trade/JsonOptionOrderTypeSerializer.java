/*
 * Maps the option order type to and from a bare JSON integer for Gson, the integer being the
 * position of the type's string value in enumValues, and deserialize turns the number back into
 * that string and hands it to fromValue.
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

public class JsonOptionOrderTypeSerializer implements JsonSerializer<schwab.mobile.trade.Optiontradeservice.OrderType>, JsonDeserializer<schwab.mobile.trade.Optiontradeservice.OrderType> {

	/**
	 * The order of this array sets the wire numbers, from Market as 0 through LimitOrBetter as 4.
	 */
	public static final String[] enumValues = { "Market", "Limit", "Stop", "StopLimit", "LimitOrBetter" };

	@Override
	public JsonElement serialize(schwab.mobile.trade.Optiontradeservice.OrderType src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(Integer.valueOf(ArrayUtils.indexOf(enumValues, src.getValue())));
	}

	@Override
	public schwab.mobile.trade.Optiontradeservice.OrderType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		int idx = Integer.parseInt(json.toString());
		// Any index outside 0..4 gives null, while 3 looks up "StopLimit".
		return idx >= 0 && idx < enumValues.length ? schwab.mobile.trade.Optiontradeservice.OrderType.fromValue(enumValues[idx]) : null;
	}
}
