/*
 * Builds one pairs item by reading the whole JSON element as paired put/call output through the
 * Gson context, so the element maps straight onto that output with no wrapper.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.etfs.optionschain.PairsItem;
import com.nortazo.schemas.v2.etfs.optionschain.PutCallPairedOutput;

import java.lang.reflect.Type;

public class JsonETFOptionsChainPairsItem implements JsonDeserializer<PairsItem>
{

	@Override
	public PairsItem deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		
		final PairsItem pairsItem = new PairsItem();
		// The element is passed whole, so its fields must be the output type's fields.
		final PutCallPairedOutput itemData =
						(PutCallPairedOutput)context.deserialize(json, PutCallPairedOutput.class);
		pairsItem.setPutCallPairedOutput(itemData);
		return pairsItem;
		
	}

}
