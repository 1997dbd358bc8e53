/*
 * Converts bill pay AccountType2 values to and from JSON integers. serialize finds the value's
 * code in ACCOUNT_TYPES and writes its position. deserialize parses the number and maps the name
 * at that position back through AccountType2.lookup. The untyped interface methods only cast and
 * delegate to the typed helpers.
 */
package com.fenratia.mobile.retail.json2;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.retail.billpay2.AccountType2;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

// Account types travel as their index in ACCOUNT_TYPES
public class AccountTypeAdapter implements JsonSerializer, JsonDeserializer {
	/**
	 * The order of this array is the wire format: index 0 is DDA and 3 is ILA. Reordering or
	 * inserting entries changes every value sent and read.
	 */
	public static final String[] ACCOUNT_TYPES = {"DDA", "MMA", "SDA", "ILA", "IRA", "CLA", "CCA", "LOC"};
	
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return deserializeAccountType(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeAccountType((AccountType2)src, typeOfSrc, context);
    }

    public JsonElement serializeAccountType(AccountType2 val, Type type, JsonSerializationContext context) {
        // ArrayUtils.indexOf returns -1 when the code is absent, so an unknown code is written as
        // -1. For example, a code of "IRA" is written as 4.
        return new JsonPrimitive(ArrayUtils.indexOf(ACCOUNT_TYPES, val.getCode()));
    }

    public AccountType2 deserializeAccountType(JsonElement json, Type type, JsonDeserializationContext context) {
    	// json.toString() yields the raw JSON text. A bare number such as 4 parses, but a quoted
    	// "4" keeps its quotes and parseInt throws NumberFormatException.
    	int idValue = Integer.parseInt(json.toString());
    	// The range check turns -1, or any index of 8 or more, into null instead of an array index
    	// exception.
    	if (idValue>=0 && idValue<ACCOUNT_TYPES.length) {
    		 return AccountType2.lookup(ACCOUNT_TYPES[idValue]);
    	}
        return null;
    }

}
