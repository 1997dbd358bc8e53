/*
 * Converts PaymentMethod values to and from a JSON integer, which is the position of the method's
 * code in AppConstants.billPaymentMethods, so that shared array's order defines the encoding.
 */
package com.fenratia.mobile.retail.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.format.AppConstants;
import com.fenratia.mobile.retail.billpay2.PaymentMethod;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class PaymentMethodAdapter implements JsonDeserializer, JsonSerializer
{

	@Override
	public Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
		return readIndex(json, typeOfT, context);
	}

	@Override
	public JsonElement serialize(final Object src, final Type typeOfSrc, final JsonSerializationContext context) {
		return writeIndex((PaymentMethod)src, typeOfSrc, context);
	}

	public PaymentMethod readIndex(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jdc) {
		// The element must be a bare JSON number, because a quoted string reaches parseInt with
		// its quotes and throws NumberFormatException. Negative or too-large indexes give null.
		final int index = Integer.parseInt(jsonElement.toString());

		if (index < 0 || index >= AppConstants.billPaymentMethods.length) {
			return null;
		}

		return PaymentMethod.fromCode(AppConstants.billPaymentMethods[index]);
	}

	public JsonElement writeIndex(final PaymentMethod retrSvcActionType, final Type type, final JsonSerializationContext jsc) {
		// A code missing from the array makes indexOf return -1, which is sent as -1 and decodes
		// back to null.
		final int index = ArrayUtils.indexOf(AppConstants.billPaymentMethods, retrSvcActionType.getCode());

		return new JsonPrimitive(index);
	}

}
