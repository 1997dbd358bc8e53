/*
 * Reads a JSON array of option-chain dates into a Dates holder, building each element as a
 * DatesItem.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.stocks.optionschain.Dates;
import com.nortazo.schemas.v2.stocks.optionschain.DatesItem;

public class JsonStockOptionsChainDates implements com.google.gson.JsonDeserializer<Dates>
{   	
	public Dates deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		Dates dates = new Dates();
		
		// The input has to be a JSON array; typeOfT is ignored and the array type is fixed here.
		DatesItem[] items = context.deserialize(json, DatesItem[].class);
		
		dates.setDatesItem(items);
		
		return dates;
	}
}
