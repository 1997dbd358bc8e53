/*
 * Converts PaymentStatusFilter values to and from a JSON integer, which is the position of the
 * filter's value in transactionFilters, so that array's order fixes the encoding.
 */
package com.fenratia.mobile.retail.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.retail.billpay2.PaymentStatusFilter;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class TransactionFilterAdapter implements JsonDeserializer, JsonSerializer
{

	public static final String[] transactionFilters = new String[] {
		"All",
		"Pending",
		"Historical"
	};

	@Override
	public Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
		return readIndex(json, typeOfT, context);

	}

	@Override
	public JsonElement serialize(final Object src, final Type typeOfSrc, final JsonSerializationContext context) {
		return writeIndex((PaymentStatusFilter)src, typeOfSrc, context);
	}

	public PaymentStatusFilter readIndex(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jdc) {
		// Requires a bare JSON number, because a JSON string's toString includes its quotes and
		// parseInt then throws NumberFormatException. 1 maps to fromValue("Pending"), and anything
		// below 0 or above 2 returns null.
		final int index = Integer.parseInt(jsonElement.toString());

		if (index < 0 || index >= transactionFilters.length) {
			return null;
		}

		return PaymentStatusFilter.fromValue(transactionFilters[index]);
	}

	public JsonElement writeIndex(final PaymentStatusFilter sourceTransactionType, final Type type, final JsonSerializationContext jsc) {
		// A value missing from the array makes indexOf return -1, which is written and later read
		// back as null; "Historical" writes 2.
		final int index = ArrayUtils.indexOf(transactionFilters, sourceTransactionType.getValue());
		return new JsonPrimitive(index);
	}
}
