/*
 * Builds one DatesItem by reading the element as a java.util.Date and storing it as the item's
 * date-time.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.stocks.optionschain.DatesItem;

public class JsonStockOptionsChainDatesItem implements com.google.gson.JsonDeserializer<DatesItem>
{   	
	public DatesItem deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		DatesItem datesItem = new DatesItem();
		// Gson's date handling parses the value, so the formats it accepts depend on how the Gson
		// instance is configured.
		java.util.Date date = context.deserialize(json, java.util.Date.class);
		datesItem.setDateTime(date);
		
		return datesItem;
	}
}
