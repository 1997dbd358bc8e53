/*
 * Translates transfer statuses to and from their zero-based position in a five-name table, so the
 * wire value is an integer such as 3 for Failed.
 */
package com.fenratia.mobile.service.serialization.transfers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.account.fundstransferstatusservice.TransferStatus;

public class JsonTransferStatusSerializer implements JsonSerializer<TransferStatus>, JsonDeserializer<TransferStatus>
{
	/**
	 * Appending a name keeps existing codes; inserting or reordering shifts them.
	 */
	public static  final String[] enumValues = { "InProcess", "Completed", "Pending", "Failed", "Voided" };
	
	public JsonElement serialize(final TransferStatus src, final Type typeOfSrc, final JsonSerializationContext context)
	{
		// ArrayUtils.indexOf compares with equals and returns -1 when absent.
		return new JsonPrimitive(ArrayUtils.indexOf(enumValues, src.getValue()));
	}

	public TransferStatus deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
	{
		final int index = Integer.parseInt(json.toString());
		// Index 4 reads as Voided, 5 as null.
		return (index >= 0 && index < enumValues.length) ? TransferStatus.fromValue(enumValues[index]) : null;
	}
}
