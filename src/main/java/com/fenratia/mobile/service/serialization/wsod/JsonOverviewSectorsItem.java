/*
 * Makes an overview SectorsItem by reading the whole element as an overview Sector and storing it
 * as the item's only content.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.nortazo.schemas.v2.markets.overview.Sector;
import com.nortazo.schemas.v2.markets.overview.SectorsItem;

public class JsonOverviewSectorsItem implements com.google.gson.JsonDeserializer<SectorsItem>
{   	
	public SectorsItem deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context)
			throws com.google.gson.JsonParseException {
			
		SectorsItem sectorsItem = new SectorsItem();
		// The Sector type here comes from the overview package; the similar Sector read in
		// JsonSectorsItem is a different class.
		Sector sectorItemData = context.deserialize(json, Sector.class);
		sectorsItem.setSector(sectorItemData);
		
		return sectorsItem;
	}
}
