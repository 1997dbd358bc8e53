/*
 * Builds a stocks-options Dates wrapper from a bare JSON array of dates, reading the array as
 * DatesItem[] so each element passes through whatever DatesItem adapter the Gson instance has.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.Dates;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.DatesItem;

import java.lang.reflect.Type;

public class JsonSymbolLookupDates implements JsonDeserializer<Dates>{

	@Override
	public Dates deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
	    Dates result = new Dates();
	    // Just call the default json deserializer for the item array
        DatesItem[] stkItembData = context.deserialize(json, DatesItem[].class);
	    result.setDatesItem(stkItembData);
	    return result;
	}

}
