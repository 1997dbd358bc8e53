/*
 * Wraps one JSON date value in an etfsoptions DatesItem by deserializing it as java.util.Date and
 * storing it as the item's date-time.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.symbollookup.etfsoptions.DatesItem;

import java.lang.reflect.Type;
import java.util.Date;

public class JsonSymbolLookupETFsDatesItem implements JsonDeserializer<DatesItem>{

	@Override
	public DatesItem deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
	    
		DatesItem result = new DatesItem();
        // Just call the default json deserializer for the wrapped date
	    Date item = context.deserialize(json, Date.class);
	    result.setDateTime(item);
	    return result;
	}

}
