package com.fenratia.mobile.retail.remotedeposit.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.retail.remotedeposit.model.AccountType;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

/**
 * Maps AccountType to and from its position in AccountType.EnumValues, so the JSON holds a bare
 * number: Brokerage 0, Bank 1, Ira 2.
 */
public class AccountTypeAdapter implements JsonDeserializer, JsonSerializer {

    /**
     * Reads the json value
     * @param json The json element reference
     * @param typeOfT The type of the Object to convert to
     * @param context The context
     * @return An object of type T
     */
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return readAccountType(json, typeOfT, context);
    }


    /**
     * Converts <code>value</code> into its JSON representation
     *
     * @param src the object of the current field
     * @param typeOfSrc the type of the result
     * @param context for invoking future serializations
     * @return the JSON representation of {@code value}
     */
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return writeAccountType((AccountType)src, typeOfSrc, context);
    }

    public AccountType readAccountType(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        AccountType accountType = null;

        // The element must be an unquoted JSON integer, since toString gives the raw JSON text; a
        // quoted "1" or 1.5 makes parseInt throw NumberFormatException.
        int idx = Integer.parseInt(json.toString());
        // An index outside 0..2 yields null rather than an error.
        if (idx < 0 || idx >= AccountType.EnumValues.length) {
            accountType = null;

        } else {
            accountType = AccountType.fromValue(AccountType.EnumValues[idx]);
        }

        return accountType;
    }

    public JsonElement writeAccountType(AccountType src, Type typeOfSrc, JsonSerializationContext context) {
        // ArrayUtils.indexOf gives -1 for a value not in EnumValues, and -1 reads back as null.
        return new JsonPrimitive(ArrayUtils.indexOf(AccountType.EnumValues, src.getValue()));
    }

}
