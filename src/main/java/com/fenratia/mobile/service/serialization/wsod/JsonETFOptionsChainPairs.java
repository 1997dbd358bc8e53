/*
 * Reads a JSON array of put/call pairs into a Pairs object, deserializing it as a PairsItem array
 * through the Gson context and setting that array.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.etfs.optionschain.Pairs;
import com.nortazo.schemas.v2.etfs.optionschain.PairsItem;

import java.lang.reflect.Type;

public class JsonETFOptionsChainPairs implements JsonDeserializer<Pairs>
{

	@Override
	public Pairs deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		final Pairs pairs = new Pairs();
		// Every element is passed back to the context as one PairsItem.
		final PairsItem[] items = (PairsItem[]) context.deserialize(json, PairsItem[].class);
		pairs.setPairsItem(items);
		return pairs;
	}

}
