/*
 * Converts order2 OrderStatus objects to and from a JSON integer that is the position of
 * getValue() in a two-entry array, forwarding the Gson callbacks to toJson and fromJson.
 */
package com.fenratia.mobile.trade.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.trade.order2.OrderStatus;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class OrderStatusAdapter implements JsonDeserializer, JsonSerializer {

	/**
	 * Positions are the wire format: "Open" is 0 and "Closed" is 1, so reordering would swap what
	 * stored numbers mean.
	 */
	public final static String[] values = new String[] {"Open", "Closed"};
	
	@Override
	public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return fromJson(json, typeOfT, context);
	}

	@Override
	public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
		// A source that is not an OrderStatus throws ClassCastException.
		return toJson((OrderStatus)src, typeOfSrc, context);
	}
	
	public JsonElement toJson(OrderStatus src, Type typeOfSrc, JsonSerializationContext context) {
		// A value other than these two is written as -1.
		int index = ArrayUtils.indexOf(values, src.getValue());
		return new JsonPrimitive(index);
	}

	public OrderStatus fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		OrderStatus value = null;
		// Only 0 and 1 resolve; for example 2 returns null, and non-integer text throws
		// NumberFormatException.
		int index = Integer.parseInt(json.toString());
		
		if (index >= 0 && index < values.length) {
			value = OrderStatus.fromValue(values[index]);
		}
		return value;
	}

}
