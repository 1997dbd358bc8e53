package com.fenratia.mobile.service.serialization.wsod;

import com.google.schwabgson.JsonDeserializationContext;
import com.google.schwabgson.JsonDeserializer;
import com.google.schwabgson.JsonElement;
import com.google.schwabgson.JsonParseException;
import com.nortazo.schemas.v2.etfs.optionschain.PairsItem;
import com.nortazo.schemas.v2.etfs.optionschain.PutCallPairedOutput;

import java.lang.reflect.Type;

/**
 * The element itself is the put/call output; the item only wraps it.
 */
public class JsonETFOptionsChainPairsItem implements JsonDeserializer<PairsItem>
{

	@Override
	public PairsItem deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		
		final PairsItem pairsItem = new PairsItem();
		final PutCallPairedOutput itemData =
						(PutCallPairedOutput)context.deserialize(json, PutCallPairedOutput.class);
		pairsItem.setPutCallPairedOutput(itemData);
		return pairsItem;
		
	}

}
