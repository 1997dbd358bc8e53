/*
 * Encodes TranTypes values as their index in a name table and decodes such indexes back by passing
 * the name to TranTypes.fromValue.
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

import schwab.mobile.account.brkrhistoryservice.TranTypes;

public class JsonTranTypesSerializer implements JsonSerializer<TranTypes>, JsonDeserializer<TranTypes>{

	/**
	 * Eleven names sit at indexes 0 to 10, from ALL at 0 to Others at 10; this order defines the
	 * codes.
	 */
	public static final String[] enumValues = {"ALL", "DepositsWithdrawals", "Checks", "Trades", "DividendsInterest", "SecurityTransfers", "AtmActivity", "ElectronicTransfers", "BankSweepTransfers", "VisaDebitCard", "Others"};
	
	public JsonElement serialize(TranTypes src, Type typeOfSrc,
			JsonSerializationContext context) {
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}
	
	public TranTypes deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		// The element must be a bare JSON integer, because toString on a quoted string keeps its
		// quotes and parseInt then throws NumberFormatException.
		int index = Integer.parseInt(json.toString());
		if(index >= 0 && index < enumValues.length) {
			return TranTypes.fromValue(enumValues[index]);
		}
		return null;
	}

}
