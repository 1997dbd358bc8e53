/*
 * Turns a JSON array into a Companies object by deserializing it as an item array through the Gson
 * context and setting that array on the new object.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.stocks.newsstory.Companies;
import com.nortazo.schemas.v2.stocks.newsstory.CompaniesItem;

import java.lang.reflect.Type;

public class JsonCompanies implements JsonDeserializer<Companies>
{

	@Override
	public Companies deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		final Companies companies = new Companies();
		// Each array element goes back through the context as one item.
		final CompaniesItem[] items = (CompaniesItem[]) context.deserialize(json, CompaniesItem[].class);
		companies.setCompaniesItem(items);
		return companies;
	}
}
