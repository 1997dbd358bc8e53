/*
 * Builds one stories item by reading the entire JSON element as story output through the Gson
 * context, so each array element is a story with no wrapper object.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.markets.newsbycategory.StoriesItem;
import com.nortazo.schemas.v2.markets.newsbycategory.StoryOutput;

import java.lang.reflect.Type;

public class JsonMarketNewsByCategoryStoriesItem implements JsonDeserializer<StoriesItem>
{

	@Override
	public StoriesItem deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		
		final StoriesItem storiesItem = new StoriesItem();
		// The element is passed whole rather than a field of it.
		final StoryOutput stkItemData = (StoryOutput)context.deserialize(json, StoryOutput.class);
		storiesItem.setStoryOutput(stkItemData);
		return storiesItem;
		
	}

}
