/*
 * Reads a JSON array of news stories into a Stories object by deserializing it as a StoriesItem
 * array through the Gson context and setting that array.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.markets.newsbycategory.Stories;
import com.nortazo.schemas.v2.markets.newsbycategory.StoriesItem;

import java.lang.reflect.Type;

public class JsonMarketNewsByCategoryStories implements JsonDeserializer<Stories>
{

	@Override
	public Stories deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		
		final Stories stories = new Stories();
		// Each array element is read by the context as one StoriesItem.
		final StoriesItem[] items = (StoriesItem[]) context.deserialize(json, StoriesItem[].class);
		stories.setStoriesItem(items);
		return stories;
		
	}

}
