/*
 * Serializes this OrderAction type as an integer index into a three-name table and deserializes
 * the index back by name.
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

import schwab.mobile.trade.MFtradeservice.OrderAction;

public class JsonMutualFundOrderActionSerializer implements JsonSerializer<OrderAction>, JsonDeserializer<OrderAction> {

	/**
	 * Buy is 0, Sell is 1 and SellAll is 2.
	 */
	public static final String[] enumValues = {"Buy", "Sell", "SellAll"};
	
	public JsonElement serialize(OrderAction src, Type typeOfSrc,
			JsonSerializationContext context) {
		// A value that is not in the table is written as -1.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}
	
	public OrderAction deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		// The element must be an unquoted integer, because parseInt reads its raw JSON text.
		int index = Integer.parseInt(json.toString());
		if(index >= 0 && index < enumValues.length) {
			return OrderAction.fromValue(enumValues[index]);
		}
		// Indexes other than 0, 1 and 2 return null.
		return null;
	}

}
