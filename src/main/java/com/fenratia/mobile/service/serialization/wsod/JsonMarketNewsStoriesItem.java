/*
 * Builds one StoriesItem from an array element by reading the entire element as a
 * MarketsNewsStory, so the JSON object has no wrapping key of its own.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.news.MarketsNewsStory;
import com.nortazo.schemas.v2.markets.news.StoriesItem;

public class JsonMarketNewsStoriesItem implements com.google.gson.JsonDeserializer<StoriesItem>
{   	
	public StoriesItem deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		StoriesItem storiesItem = new StoriesItem();
		// Asking for MarketsNewsStory instead of StoriesItem keeps the context from calling this
		// same deserializer again and recursing.
		MarketsNewsStory stkItemData = context.deserialize(json, MarketsNewsStory.class);
		storiesItem.setMarketsNewsStory(stkItemData);
		
		return storiesItem;
	}
}
