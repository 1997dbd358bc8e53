/*
 * Reads a JSON array of most-active entries into a MostActivesOutputList, so callers see the
 * holder type and not a bare array.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.overview.MostActivesOutputList;
import com.nortazo.schemas.v2.markets.overview.MostActivesOutputListItem;

public class JsonMostActivesOutputList implements com.google.gson.JsonDeserializer<MostActivesOutputList>
{   	
	public MostActivesOutputList deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		MostActivesOutputList mao = new MostActivesOutputList();
		// Each element is read as MostActivesOutputListItem, so whatever deserializer Gson holds
		// for that type handles the elements; the input has to be an array.
		MostActivesOutputListItem[] items = context.deserialize(json, MostActivesOutputListItem[].class);
		mao.setMostActivesOutputListItem(items);
		
		return mao;
	}
}
