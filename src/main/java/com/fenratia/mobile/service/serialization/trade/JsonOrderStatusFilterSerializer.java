/*
 * Encodes the order status filter for Gson as the index of its string value in enumValues, and
 * decodes such an index back through fromValue. Both directions share the one array, so it alone
 * defines the numbering.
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

public class JsonOrderStatusFilterSerializer implements JsonSerializer<schwab.mobile.account.orderstatusservice.OrderStatusFilter>, JsonDeserializer<schwab.mobile.account.orderstatusservice.OrderStatusFilter> {

	/**
	 * OrdersWithFills is 2, so that filter is sent as 2 and 2 reads back as OrdersWithFills.
	 */
	public static final String[] enumValues = { "OpenOrders", "AllOrders", "OrdersWithFills", "OpenAndWithFillsOrders", "TodaysActivity"};
	@Override
	public JsonElement serialize(schwab.mobile.account.orderstatusservice.OrderStatusFilter src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(Integer.valueOf(ArrayUtils.indexOf(enumValues, src.getValue())));
	}

	@Override
	public schwab.mobile.account.orderstatusservice.OrderStatusFilter deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		// json.toString() keeps the quotes of a JSON string, so only a bare number such as 2
		// parses, while "2" throws NumberFormatException.
		int idx = Integer.parseInt(json.toString());
		return idx >= 0 && idx < enumValues.length ? schwab.mobile.account.orderstatusservice.OrderStatusFilter.fromValue(enumValues[idx]) : null;
	}
}
