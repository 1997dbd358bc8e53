/*
 * Wraps one JSON element in a list item by deserializing the whole element as a group through the
 * Gson context, so the item adds no JSON level of its own.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.markets.overview.AdvancersDeclinersGroup;
import com.nortazo.schemas.v2.markets.overview.AdvancersDeclinersOutputListItem;

import java.lang.reflect.Type;

public class JsonAdvancersDeclinersOutputListItem implements JsonDeserializer<AdvancersDeclinersOutputListItem>
{

	@Override
	public AdvancersDeclinersOutputListItem deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException 
	{
		final AdvancersDeclinersOutputListItem item = new AdvancersDeclinersOutputListItem();
		// The same element, not a child field, is handed on as the group.
		final AdvancersDeclinersGroup grp = (AdvancersDeclinersGroup)context.deserialize(json, AdvancersDeclinersGroup.class);
		item.setAdvancersDeclinersGroup(grp);
		return item;
	}

}
