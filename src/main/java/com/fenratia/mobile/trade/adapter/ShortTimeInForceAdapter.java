/*
 * Converts OrderTiming objects to and from a JSON integer that is the position of getValue() in a
 * four-entry array, resolving numbers back through OrderTiming.lookup.
 */
package com.fenratia.mobile.trade.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.trade.order.model.OrderTiming;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class ShortTimeInForceAdapter implements JsonDeserializer, JsonSerializer {

	/**
	 * Matches the first four entries of TimeInForceAdapter's array, but has no fifth, so
	 * "ExtendedHours" is written as -1 and 4 reads as null.
	 */
	public final static String[] values = new String[] {"DayOnly", "GoodTillCancelled", "ImmediateOrCancel", "FillOrKill"};
	
	@Override
	public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return fromJson(json, typeOfT, context);
	}

	@Override
	public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
		// A source that is not an OrderTiming throws ClassCastException.
		return toJson((OrderTiming)src, typeOfSrc, context);
	}
	
	public JsonElement toJson(OrderTiming src, Type typeOfSrc, JsonSerializationContext context) {
		// For example "FillOrKill" is written as 3.
		int index = ArrayUtils.indexOf(values, src.getValue());
		return new JsonPrimitive(index);
	}

	public OrderTiming fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		OrderTiming value = null;
		// The JSON text must be a bare integer or parseInt throws; an index outside 0..3 returns
		// null.
		int index = Integer.parseInt(json.toString());
		
		if (index >= 0 && index < values.length) {
			value = OrderTiming.lookup(values[index]);
		}
		return value;
	}

}
