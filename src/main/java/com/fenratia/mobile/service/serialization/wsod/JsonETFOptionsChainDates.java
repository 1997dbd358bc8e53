/*
 * Reads a JSON array of options-chain dates into a Dates object by deserializing it as a DatesItem
 * array through the Gson context and storing it.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.etfs.optionschain.Dates;
import com.nortazo.schemas.v2.etfs.optionschain.DatesItem;

import java.lang.reflect.Type;

public class JsonETFOptionsChainDates implements JsonDeserializer<Dates>
{

	@Override
	public Dates deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		final Dates dates = new Dates();
		// Each element is then handled by whatever deserializer the context has for DatesItem.
		final DatesItem[] items = (DatesItem[]) context.deserialize(json, DatesItem[].class);
		dates.setDatesItem(items);
		return dates;
	}
}
