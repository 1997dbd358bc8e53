/*
 * Reads a JSON array into the sectors package's Sectors holder, building each element as that
 * package's SectorsItem.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.sectors.Sectors;
import com.nortazo.schemas.v2.markets.sectors.SectorsItem;

public class JsonSectors implements com.google.gson.JsonDeserializer<Sectors>
{   	
	public Sectors deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		Sectors sectors = new Sectors();
		
		// These types come from the sectors package; JsonOverviewSectors covers the overview
		// package's types of the same name.
		SectorsItem[] items = context.deserialize(json, SectorsItem[].class);
		
		sectors.setSectorsItem(items);
		
		return sectors;
	}
}
