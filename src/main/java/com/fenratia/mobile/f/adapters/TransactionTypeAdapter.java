/*
 * Gson adapter that sends a TranTypeFilter as the position of its name in TRANSACTION_TYPE_NAMES
 * and turns a position back into a filter through TranTypeFilter.fromName.
 */
package com.fenratia.mobile.f.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.domainmodel.history.TranTypeFilter;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

public class TransactionTypeAdapter implements JsonDeserializer, JsonSerializer {
	/**
	 * The order of these 13 names is the wire format: 0 means ALL and 3 means Trades, so inserting
	 * or reordering entries changes what existing numbers mean.
	 */
	public static final String[] TRANSACTION_TYPE_NAMES = { "ALL", "DepositsWithdrawals", "Checks", "Trades",
		"DividendsInterest", "SecurityTransfers", "AtmActivity", "ElectronicTransfers", "BankSweepTransfers",
			"VisaDebitCard", "Others", "Grants", "Contributions"};

	@Override
	public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
		return deserializeTransactionType(jsonElement, type, context);
	}

	@Override
	public JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
		return serializeTransactionType((TranTypeFilter)source, type, context);
	}

	public JsonElement serializeTransactionType(TranTypeFilter name, Type typeOfSrc, JsonSerializationContext context) {
		// ArrayUtils.indexOf compares with equals, so a name that is absent from the array or
		// differs in case is written as -1.
		return new JsonPrimitive(ArrayUtils.indexOf(TRANSACTION_TYPE_NAMES, name.getName()));
	}
	
	public TranTypeFilter deserializeTransactionType(JsonElement ordinal, Type typeOfT, JsonDeserializationContext context) {
		int index = Integer.parseInt(ordinal.toString());
		// Indexes outside 0 to 12 give null rather than an exception, but a quoted number still
		// fails in parseInt.
		if (index >= 0 && index < TRANSACTION_TYPE_NAMES.length)
			return TranTypeFilter.fromName(TRANSACTION_TYPE_NAMES[index]);
		else return null;
	}
}
