/*
 * Converts the bank-history TransactionType to and from its position in enumValues, so transaction
 * filters travel as integers.
 */
package com.fenratia.mobile.service.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.account.bankhistoryservice.TransactionType;

public class JsonBankTransactionTypeSerializer implements JsonSerializer<TransactionType>, JsonDeserializer<TransactionType>
{
	/**
	 * The array order sets each wire number: All is 0, Wire is 4 and Other is 6. Reordering the
	 * entries changes what every existing number means.
	 */
	public static final String[] enumValues = new String[] {"All", "AtmActivity", "Checks", "Transfers", "Wire", "VisaDebitCard", "Other"};

	@Override
	public JsonElement serialize(TransactionType src, Type typeOfSrc, JsonSerializationContext context)
	{
		// Unknown value strings are written as -1, the ArrayUtils.indexOf result for no match.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}

	@Override
	public TransactionType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
	{
		TransactionType ret = null;
		String jsonString = json.toString();
		int index = Integer.parseInt(jsonString);
		// Only indices 0 to 6 map to a type, and any other integer returns null.
		if (index >= 0 && index < enumValues.length)
		{
			ret = TransactionType.fromValue(enumValues[index]);
		}
		
		return ret;
	}
}
