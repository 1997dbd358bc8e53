/*
 * Wraps a JSON array of news stories in a Stories holder: the array is read as StoriesItem
 * elements, then handed to the holder's setter.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.news.Stories;
import com.nortazo.schemas.v2.markets.news.StoriesItem;

public class JsonMarketNewsStories implements com.google.gson.JsonDeserializer<Stories>
{   	
	public Stories deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		Stories stories = new Stories();
		
		// The element has to be a JSON array, since Gson's array handling rejects anything else;
		// typeOfT is ignored.
		StoriesItem[] items = context.deserialize(json, StoriesItem[].class);
		
		stories.setStoriesItem(items);
		
		return stories;
	}
}
