/*
 * Builds a StoriesItem from a JSON object that is the story itself: the whole element is
 * deserialized as StocksNewsStory and wrapped, so the item layer has no counterpart in the JSON.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.stocks.news.StocksNewsStory;
import com.nortazo.schemas.v2.stocks.news.StoriesItem;

import java.lang.reflect.Type;

public class JsonStoriesItem implements JsonDeserializer<StoriesItem>{

	@Override
	public StoriesItem deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
	    
		StoriesItem result = new StoriesItem();
        // Just call the default json deserializer for the wrapped story
        StocksNewsStory stkItemData = context.deserialize(json, StocksNewsStory.class);
	    result.setStocksNewsStory(stkItemData);
	    return result;
	}

}
