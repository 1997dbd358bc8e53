package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.overview.MostActivesOutputList;
import com.nortazo.schemas.v2.markets.overview.MostActivesOutputListItem;

/**
 * Input is a bare array. Each element is handed to the context as MostActivesOutputListItem, so
 * the item deserializer runs once per element.
 */
public class JsonMostActivesOutputList implements com.google.schwabgson.JsonDeserializer<MostActivesOutputList>
{   	
	public MostActivesOutputList deserialize(com.google.schwabgson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.schwabgson.JsonDeserializationContext context)
			throws com.google.schwabgson.JsonParseException {
			
		MostActivesOutputList mao = new MostActivesOutputList();
		MostActivesOutputListItem[] items = context.deserialize(json, MostActivesOutputListItem[].class);
		mao.setMostActivesOutputListItem(items);
		
		return mao;
	}
}
