/*
 * Builds a Stories wrapper from a JSON array that carries the items directly, with no wrapper
 * object around them.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.stocks.news.Stories;
import com.nortazo.schemas.v2.stocks.news.StoriesItem;

import java.lang.reflect.Type;

public class JsonStories implements JsonDeserializer<Stories>{

	@Override
	public Stories deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
	    Stories result = new Stories();
	    // Just call the default json deserializer for the item array
        StoriesItem[] stkItems = context.deserialize(json, StoriesItem[].class);
	    result.setStoriesItem(stkItems);
	    return result;
	}

}
