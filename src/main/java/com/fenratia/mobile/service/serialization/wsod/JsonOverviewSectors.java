/*
 * Reads a JSON array into the markets-overview Sectors holder, with the elements read as overview
 * SectorsItem objects.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.overview.Sectors;
import com.nortazo.schemas.v2.markets.overview.SectorsItem;

public class JsonOverviewSectors implements com.google.gson.JsonDeserializer<Sectors>
{   	
	public Sectors deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		Sectors sectors = new Sectors();
		
		// These are the overview package's SectorsItem types; JsonSectors handles the separate
		// types in the sectors package.
		SectorsItem[] items = context.deserialize(json, SectorsItem[].class);
		
		sectors.setSectorsItem(items);
		
		return sectors;
	}
}
