/*
 * Builds the advancers/decliners list wrapper from a JSON array, leaving each element to whatever
 * deserializer the Gson context has for the item type and storing the resulting array in the
 * wrapper.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.markets.overview.AdvancersDeclinersOutputList;
import com.nortazo.schemas.v2.markets.overview.AdvancersDeclinersOutputListItem;

import java.lang.reflect.Type;

public class JsonAdvancersDeclinersOutputList implements JsonDeserializer<AdvancersDeclinersOutputList>
{

	@Override
	public AdvancersDeclinersOutputList deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException 
	{
		final AdvancersDeclinersOutputList ado = new AdvancersDeclinersOutputList();
		// Passing the array class sends each element back through the context, so a registered
		// item adapter runs per element.
		final AdvancersDeclinersOutputListItem[] items = (AdvancersDeclinersOutputListItem[])context.deserialize(json, AdvancersDeclinersOutputListItem[].class);
		ado.setAdvancersDeclinersOutputListItem(items);
		return ado;
	}

}
