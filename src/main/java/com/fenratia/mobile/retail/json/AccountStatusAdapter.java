/*
 * Converts SubscriberStatus values to and from a JSON integer, which is the position of the
 * status's value in accountStatuses. The array order is the wire encoding, so reordering or
 * inserting entries changes what every index means.
 */
package com.fenratia.mobile.retail.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.retail.billpay2.SubscriberStatus;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class AccountStatusAdapter implements JsonDeserializer, JsonSerializer
{

	public static final String[] accountStatuses = new String[] {
		"Active",
		"Inactive",
		"FrozenFraud",
		"FrozenOther",
		"CancelledFraud",
		"CancelledOther"
	};

	@Override
	public Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
		return readIndex(json, typeOfT, context);

	}

	@Override
	public JsonElement serialize(final Object src, final Type typeOfSrc, final JsonSerializationContext context) {
		return writeIndex((SubscriberStatus)src, typeOfSrc, context);
	}

	public SubscriberStatus readIndex(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jdc) {
		// Expects a bare JSON number, because toString of a JSON string keeps its quotes and
		// parseInt then throws NumberFormatException. Indexes outside the array give null, and 3
		// yields fromValue("FrozenOther").
		final int index = Integer.parseInt(jsonElement.toString());

		if (index < 0 || index >= accountStatuses.length) {
			return null;
		}

		return SubscriberStatus.fromValue(accountStatuses[index]);
	}

	public JsonElement writeIndex(final SubscriberStatus sourceTransactionType, final Type type, final JsonSerializationContext jsc) {
		// ArrayUtils.indexOf returns -1 for a value not in the array; that -1 is written as is and
		// reads back as null.
		final int index = ArrayUtils.indexOf(accountStatuses, sourceTransactionType.getValue());
		return new JsonPrimitive(index);
	}
}
