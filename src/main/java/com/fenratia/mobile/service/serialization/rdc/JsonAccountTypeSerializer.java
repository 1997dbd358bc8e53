/*
 * Translates AccountType to and from an integer code equal to the position of its value in
 * enumValues, with Brokerage as 0 and Bank as 1.
 */
package com.fenratia.mobile.service.serialization.rdc;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.remotedeposit.remotedepositservice.AccountType;

public class JsonAccountTypeSerializer implements JsonSerializer<AccountType>, JsonDeserializer<AccountType> {

	public static final String[] enumValues = {"Brokerage", "Bank"};

	public AccountType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		int index = Integer.parseInt(json.toString());

		// Any code outside 0..1, such as 2 or -1, yields null rather than an exception.
		if(index >= 0 && index < enumValues.length) 
			return AccountType.fromValue(enumValues[index]);

		return null;
	}

	public JsonElement serialize(AccountType src, Type typeOfSrc, JsonSerializationContext context) {
		// A value whose getValue is missing from the table is written as -1 by ArrayUtils.indexOf.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}

}
