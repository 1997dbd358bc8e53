/*
 * Builds a sectors-package SectorsItem by reading the whole element as that package's Sector and
 * storing it in the item.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.sectors.Sector;
import com.nortazo.schemas.v2.markets.sectors.SectorsItem;

public class JsonSectorsItem implements com.google.gson.JsonDeserializer<SectorsItem>
{   	
	public SectorsItem deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		SectorsItem sectorsItem = new SectorsItem();
		// Asking for Sector instead of SectorsItem keeps the context from calling this same
		// deserializer again.
		Sector sectorItemData = context.deserialize(json, Sector.class);
		sectorsItem.setSector(sectorItemData);
		
		return sectorsItem;
	}
}
