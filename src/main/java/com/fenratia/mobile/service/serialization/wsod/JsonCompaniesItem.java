/*
 * Builds one company item by reading the whole JSON element as its mentioned-company output
 * through the Gson context, so the item itself has no JSON wrapper.
 */
package com.fenratia.mobile.service.serialization.wsod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.nortazo.schemas.v2.stocks.newsstory.CompaniesItem;
import com.nortazo.schemas.v2.stocks.newsstory.CompaniesMentionedOutput;

import java.lang.reflect.Type;

public class JsonCompaniesItem implements JsonDeserializer<CompaniesItem>
{

	@Override
	public CompaniesItem deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		
		final CompaniesItem companiesItem = new CompaniesItem();
		// The element is passed whole, so its fields must match the output type.
		final CompaniesMentionedOutput companiesItemData = (CompaniesMentionedOutput)context.deserialize(json, CompaniesMentionedOutput.class);
		companiesItem.setCompaniesMentionedOutput(companiesItemData);
		return companiesItem;
		
	}

}
