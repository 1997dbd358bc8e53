/*
 * Converts order PriceType objects to and from a JSON integer that is the position of getLabel()
 * in a six-entry array, resolving numbers back through fromLabel rather than a value lookup.
 */
package com.fenratia.mobile.trade.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.trade.order.PriceType;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class PriceTypeAdapter implements JsonDeserializer, JsonSerializer {

	/**
	 * Same contents as OrderTypeAdapter's array; positions are the wire format, for example
	 * "MarketOnClose" is 5.
	 */
	public final static String[] values = new String[] {"Market", "Limit", "Stop", "StopLimit", "LimitOrBetter", "MarketOnClose"};
	
	@Override
	public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return fromJson(json, typeOfT, context);
	}

	@Override
	public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
		// A source that is not an order PriceType throws ClassCastException.
		return toJson((PriceType)src, typeOfSrc, context);
	}
	
	public JsonElement toJson(PriceType src, Type typeOfSrc, JsonSerializationContext context) {
		// The label is matched, not a value, and a label missing from the array is written as -1.
		int index = ArrayUtils.indexOf(values, src.getLabel());
		return new JsonPrimitive(index);
	}

	public PriceType fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		PriceType value = null;
		// A non-integer JSON text throws NumberFormatException; an index outside 0..5 returns
		// null.
		int index = Integer.parseInt(json.toString());
		
		if (index >= 0 && index < values.length) {
			value = PriceType.fromLabel(values[index]);
		}
		return value;
	}

}
