/*
 * Turns a JSON array into a market movers list by deserializing it as an item array through the
 * Gson context and storing it on a new list object.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.symbollookup.MarketMoversList;
import com.nortazo.schemas.v2.symbollookup.MarketMoversListItem;

import java.lang.reflect.Type;

public class JsonMarketMoversList implements JsonDeserializer<MarketMoversList>
{

	@Override
	public MarketMoversList deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		final MarketMoversList mmol = new MarketMoversList();
		// Each element goes back through the context as one item.
		final MarketMoversListItem[] items = (MarketMoversListItem[]) context.deserialize(json, MarketMoversListItem[].class);
		mmol.setMarketMoversListItem(items);
		return mmol;
	}

}
