package com.fenratia.mobile.f.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.domainmodel.accounts.AccountType2;
import com.fenratia.mobile.format.AppConstants;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

/**
 * Converts an {@link AccountType2} to and from its zero based index in {@code AppConstants.quickenAccountTypes}.
 *
 */
public class DtIndexAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        return fromJsonIndex(json, typeOfT,context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {

        return toJsonIndex((AccountType2) src, typeOfSrc, context);
    }

    /**
     * @param src the object to serialize.
     * @param typeOfSrc
     * @param context
     * @return a {@code JsonElement} containing the serialized {@code AccountType2}.
     */
    public JsonElement toJsonIndex(AccountType2 src, Type typeOfSrc, JsonSerializationContext context){
        // Matches on the type's code, not its label. An unknown code becomes -1, which reads back
        // as null; a null src throws NullPointerException.
        return new JsonPrimitive(ArrayUtils.indexOf(AppConstants.quickenAccountTypes, src.getCode()));
    }

    /**
     * @param json the {@code JsonElement} containing the index to deserialize.
     * @param typeOfT
     * @param context
     * @return a {@link AccountType2} derived from the {@code JsonElement} passed.
     */
    public AccountType2 fromJsonIndex(JsonElement json, Type typeOfT, JsonDeserializationContext context){
        // The index must be an unquoted JSON number; a quoted value keeps its quotes in toString
        // and makes parseInt throw NumberFormatException.
        int i = Integer.parseInt(json.toString());
        // Indexes outside quickenAccountTypes, including -1, give null.
        if (i >= 0 && i < AppConstants.quickenAccountTypes.length) {
            return AccountType2.fromCode(AppConstants.quickenAccountTypes[i]);
        }
        return null;
    }
}
