/*
 * Encodes OrderAction as the index of its value in a four-name table and decodes such indexes back
 * by name.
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

import schwab.mobile.trade.Optiontradeservice.OrderAction;

public class JsonOptionOrderActionSerializer implements JsonSerializer<OrderAction>, JsonDeserializer<OrderAction> {

	/**
	 * BuyToOpen is 0, SellToOpen 1, SellToClose 2 and BuyToClose 3, so SellToClose travels as 2.
	 */
	public static final String[] enumValues = {"BuyToOpen", "SellToOpen", "SellToClose", "BuyToClose"};
	
	public JsonElement serialize(OrderAction src, Type typeOfSrc,
			JsonSerializationContext context) {
		// A value that is absent from the table is written as -1.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}
	
	public OrderAction deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		int index = Integer.parseInt(json.toString());
		// Indexes outside 0..3 skip fromValue and return null.
		if(index >= 0 && index < enumValues.length) {
			return OrderAction.fromValue(enumValues[index]);
		}
		return null;
	}

}
