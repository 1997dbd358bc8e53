/*
 * Does the same array-to-wrapper conversion as the stocks-options Dates deserializer, but for the
 * etfsoptions schema types: the bare JSON array is read as DatesItem[] and set on a new Dates.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.symbollookup.etfsoptions.Dates;
import com.nortazo.schemas.v2.symbollookup.etfsoptions.DatesItem;

import java.lang.reflect.Type;

public class JsonSymbolLookupETFsDates implements JsonDeserializer<Dates>{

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
