/*
 * Converts AccountType to and from its index in enumValues. serialize writes the position of the
 * value's string, and deserialize maps an integer back through the same array.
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

import schwab.mobile.common.AccountType;

public class JsonAccountTypeSerializer implements JsonSerializer<AccountType>, JsonDeserializer<AccountType>
{
	/**
	 * There are eleven entries, so valid indices run from 0 to 10, and Brokerage is written as 6.
	 * The first six names match JsonBankAcctTypeSerializer in the same order.
	 */
	public static final String[] enumValues = new String[] { "InvestorChecking", "InvestorSavings", "OverdraftCreditLimit",
		"HomeEqtyLineOfCredit", "CreditCard", "Mortgage", "Brokerage", "Five29", "EmployerSponsoredAcct", "Alliance", "Other" };

	@Override
	public JsonElement serialize(AccountType src, Type typeOfSrc, JsonSerializationContext context)
	{
		// A value missing from the array is written as -1, the not-found result of
		// ArrayUtils.indexOf.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}

	@Override
	public AccountType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
	{
		AccountType ret = null;
		String jsonString = json.toString();
		int index = Integer.parseInt(jsonString);
		// Any index outside 0 to 10, -1 included, gives null. Text that is not an integer makes
		// parseInt throw.
		if (index >= 0 && index < enumValues.length)
		{
			ret = AccountType.fromValue(enumValues[index]);
		}

		return ret;
	}
}
