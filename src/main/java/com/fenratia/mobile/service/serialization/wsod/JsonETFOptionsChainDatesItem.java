/*
 * Makes one dates item from a single JSON element by asking the Gson context to read it as a Date,
 * so the accepted date format is whatever that Gson instance uses.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.etfs.optionschain.DatesItem;

import java.lang.reflect.Type;
import java.util.Date;

public class JsonETFOptionsChainDatesItem implements JsonDeserializer<DatesItem>
{

	@Override
	public DatesItem deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		
		final DatesItem datesItem = new DatesItem();
		// The element itself is the date; it is not an object holding one.
		final Date date = (Date)context.deserialize(json, Date.class);
		datesItem.setDateTime(date);
		return datesItem;
		
	}

}
