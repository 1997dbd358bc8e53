/*
 * Converts PaymentDeliveryMethod values to and from a JSON integer, which is the position of the
 * value in paymentTypes. The array order is the encoding, so moving an entry changes the meaning
 * of the indexes it shifts.
 */
package com.fenratia.mobile.retail.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.retail.billpay2.PaymentDeliveryMethod;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class PaymentTypeAdapter implements JsonDeserializer, JsonSerializer
{

	public static final String[] paymentTypes = new String[] {
		"RegularPayment",
		"OvernightCheck",
		"ExpeditedPayment",
	};

	@Override
	public Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
		return readIndex(json, typeOfT, context);

	}

	@Override
	public JsonElement serialize(final Object src, final Type typeOfSrc, final JsonSerializationContext context) {
		return writeIndex((PaymentDeliveryMethod)src, typeOfSrc, context);
	}

	public PaymentDeliveryMethod readIndex(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jdc) {
		// Needs a bare JSON number, since a JSON string's toString keeps its quotes and parseInt
		// would throw. For example, 2 maps to fromValue("ExpeditedPayment"), while 3 or -1 give
		// null.
		final int index = Integer.parseInt(jsonElement.toString());

		if (index < 0 || index >= paymentTypes.length) {
			return null;
		}

		return PaymentDeliveryMethod.fromValue(paymentTypes[index]);
	}

	public JsonElement writeIndex(final PaymentDeliveryMethod retrSvcActionType, final Type type, final JsonSerializationContext jsc) {
		// indexOf yields -1 for a value not listed, and -1 is written as is; readIndex turns it
		// back into null.
		final int index = ArrayUtils.indexOf(paymentTypes, retrSvcActionType.getValue());

		return new JsonPrimitive(index);
	}
}
