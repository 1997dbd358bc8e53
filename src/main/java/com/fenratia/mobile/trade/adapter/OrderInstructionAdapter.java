/*
 * Converts order2 OrderSide objects to and from a JSON integer that is the position of getValue()
 * in a nine-entry array, with the Gson callbacks forwarding to toJson and fromJson.
 */
package com.fenratia.mobile.trade.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.trade.order2.OrderSide;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class OrderInstructionAdapter implements JsonDeserializer, JsonSerializer {

	/**
	 * The first three entries match OrderSideAdapter's array at the same positions; positions are
	 * the wire format, for example "SellShortExempt" is 8.
	 */
	public final static String[] values = new String[] {"Buy", "Sell", "SellShort", "BuyToOpen", "BuyToClose", "SellToOpen", "SellToClose", "BuyAtAuction", "SellShortExempt"};
	
	@Override
	public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return fromJson(json, typeOfT, context);
	}

	@Override
	public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
		// A source that is not an order2 OrderSide throws ClassCastException.
		return toJson((OrderSide)src, typeOfSrc, context);
	}
	
	public JsonElement toJson(OrderSide src, Type typeOfSrc, JsonSerializationContext context) {
		// A value missing from the array is written as -1.
		int index = ArrayUtils.indexOf(values, src.getValue());
		return new JsonPrimitive(index);
	}

	public OrderSide fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		OrderSide value = null;
		// A non-integer JSON text throws NumberFormatException; an index outside 0..8 returns
		// null.
		int index = Integer.parseInt(json.toString());
		
		if (index >= 0 && index < values.length) {
			value = OrderSide.fromValue(values[index]);
		}
		return value;
	}

}
