/*
 * Converts BankAcctType to and from its index in enumValues, writing the integer position on the
 * way out and looking the name up by index on the way in.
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

import schwab.mobile.account.summaryservice.BankAcctType;

public class JsonBankAcctTypeSerializer implements JsonSerializer<BankAcctType>, JsonDeserializer<BankAcctType>
{
	/**
	 * Six entries with indices 0 to 5. They share their order with the first six of
	 * JsonAccountTypeSerializer, so Mortgage is 5 in both classes.
	 */
	public static final String[] enumValues = new String[] { "InvestorChecking", "InvestorSavings", "OverdraftCreditLimit",
		"HomeEqtyLineOfCredit", "CreditCard", "Mortgage" };

	@Override
	public JsonElement serialize(BankAcctType src, Type typeOfSrc, JsonSerializationContext context)
	{
		// A value string that is not in the array is written as -1.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}

	@Override
	public BankAcctType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
	{
		BankAcctType ret = null;
		String jsonString = json.toString();
		int index = Integer.parseInt(jsonString);
		// An index outside 0 to 5 returns null. A non-numeric element makes Integer.parseInt throw
		// NumberFormatException.
		if (index >= 0 && index < enumValues.length)
		{
			ret = BankAcctType.fromValue(enumValues[index]);
		}

		return ret;
	}
}
