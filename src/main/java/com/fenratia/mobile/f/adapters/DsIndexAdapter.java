package com.fenratia.mobile.f.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.format.AppConstants;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

/**
 * Converts an {@link AccountType2} to and from its zero based index in {@code AppConstants.accountTypesAll}.
 *
 */
public class DsIndexAdapter implements JsonDeserializer, JsonSerializer{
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
     * @return a {@code JsonElement} containing the serialized {@code AccountType2}
     */
    public JsonElement toJsonIndex(AccountType2 src, Type typeOfSrc, JsonSerializationContext context){
        // An unknown label becomes -1, which deserializes back to null. A null src throws
        // NullPointerException.
        return new JsonPrimitive(ArrayUtils.indexOf(AppConstants.accountTypesAll, src.getLabel()));
    }

    /**
     * @param json contains the {@code AccountType2} index to deserialize.
     * @param typeOfT
     * @param context
     * @return a {@link AccountType2} derived from the {@code JsonElement} passed.
     */
    public AccountType2 fromJsonIndex(JsonElement json, Type typeOfT, JsonDeserializationContext context){
        // Only an unquoted JSON number parses; a quoted index such as "3" keeps its quotes in
        // toString and throws NumberFormatException.
        int i = Integer.parseInt(json.toString());
        // Indexes outside accountTypesAll, including -1, return null rather than throwing.
        if (i >= 0 && i < AppConstants.accountTypesAll.length) {
            return AccountType2.fromLabel(AppConstants.accountTypesAll[i]);
        }
        return null;
    }
}
