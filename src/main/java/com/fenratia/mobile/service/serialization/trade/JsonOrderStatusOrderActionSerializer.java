/*
 * Writes an order action as a JSON integer, its string value's index in enumValues, and reads the
 * integer back by indexing the array and passing the string to fromValue.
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

public class JsonOrderStatusOrderActionSerializer implements JsonSerializer<schwab.mobile.account.orderstatusservice.OrderAction>, JsonDeserializer<schwab.mobile.account.orderstatusservice.OrderAction> {

	/**
	 * Nine entries give codes 0 to 8, with SellToOpen as 5, and adding a value at the end keeps
	 * the earlier codes.
	 */
	public static final String[] enumValues = { "Buy", "Sell", "SellShort", "BuyToOpen", "BuyToClose", "SellToOpen", "SellToClose", "BuyAtAuction", "SellShortExempt" };
	@Override
	public JsonElement serialize(schwab.mobile.account.orderstatusservice.OrderAction src, Type typeOfSrc, JsonSerializationContext context) {
		// An unlisted value comes out as -1.
		return new JsonPrimitive(Integer.valueOf(ArrayUtils.indexOf(enumValues, src.getValue())));
	}

	@Override
	public schwab.mobile.account.orderstatusservice.OrderAction deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		int idx = Integer.parseInt(json.toString());
		// Codes below 0 or above 8 give null instead of failing.
		return idx >= 0 && idx < enumValues.length ? schwab.mobile.account.orderstatusservice.OrderAction.fromValue(enumValues[idx]) : null;
	}
}
