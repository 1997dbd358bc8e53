/*
 * Wraps one most-active array element in a MostActivesOutputListItem by reading the whole element
 * as the MostActivesOutput payload and storing it in the new item.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.overview.MostActivesOutput;
import com.nortazo.schemas.v2.markets.overview.MostActivesOutputListItem;

public class JsonMostActivesOutputListItem implements com.google.gson.JsonDeserializer<MostActivesOutputListItem>
{   	
	public MostActivesOutputListItem deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		MostActivesOutputListItem item = new MostActivesOutputListItem();
		// The requested type differs from MostActivesOutputListItem, which avoids calling this
		// deserializer again; parse errors from the payload pass straight up.
		MostActivesOutput mostActivesOutput = context.deserialize(json, MostActivesOutput.class);
		item.setMostActivesOutput(mostActivesOutput);
		
		return item;
	}
}
