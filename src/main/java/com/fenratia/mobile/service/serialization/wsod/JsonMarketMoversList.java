package com.fenratia.mobile.service.serialization.wsod;

import com.google.schwabgson.JsonDeserializationContext;
import com.google.schwabgson.JsonDeserializer;
import com.google.schwabgson.JsonElement;
import com.google.schwabgson.JsonParseException;
import com.nortazo.schemas.v2.symbollookup.MarketMoversList;
import com.nortazo.schemas.v2.symbollookup.MarketMoversListItem;

import java.lang.reflect.Type;

/**
 * The payload is a bare array; this wraps it as MarketMoversList.
 */
public class JsonMarketMoversList implements JsonDeserializer<MarketMoversList>
{

	@Override
	public MarketMoversList deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		final MarketMoversList mmol = new MarketMoversList();
		// Each element is read by the context's adapter for MarketMoversListItem.
		final MarketMoversListItem[] items = (MarketMoversListItem[]) context.deserialize(json, MarketMoversListItem[].class);
		mmol.setMarketMoversListItem(items);
		return mmol;
	}

}
