/*
 * Writes a QuantityUnit as its index in unitNames and reads such an index back through
 * QuantityUnit.fromValue. The Gson methods serialize and deserialize only cast or forward to
 * toJson and fromJson, which share the same array as the wire format.
 */
package com.fenratia.mobile.trade.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.trade.order2.QuantityUnit;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class TradeUnitAdapter implements JsonSerializer, JsonDeserializer{
	/**
	 * Only 0 for Shares and 1 for Contracts decode to a unit, and any other number gives null.
	 */
	public static final String[] unitNames = {"Shares", "Contracts"};
	
	@Override
	/**
	 * Deserialize the quantity unit from its index
	 */
	public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return fromJson(json, typeOfT, context);
	}

	@Override
	/**
	 * Output the index of the quantity unit
	 */
	public JsonElement serialize(Object src, Type typeOfSrc,
			JsonSerializationContext context) {
		return toJson((QuantityUnit)src, typeOfSrc, context);
	}
	
	/**
	 * Output the index of the quantity unit
	 */
	public JsonElement toJson(QuantityUnit src, Type typeOfSrc, JsonSerializationContext context) {
		// A unit value not in the array is written as -1.
		return new JsonPrimitive(ArrayUtils.indexOf(unitNames, src.getValue()));
	}
	
	/**
	 * Deserialize the quantity unit from its index
	 */
	public QuantityUnit fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		QuantityUnit unit = null;
		// A quoted or non-numeric JSON value makes parseInt throw instead of returning null.
		int val = Integer.parseInt(json.toString());
		if (val >= 0 && val < unitNames.length) {
			unit = QuantityUnit.fromValue(unitNames[val]);
		}
		return unit;
    }

}
