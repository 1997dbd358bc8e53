/*
 * Gson deserializer that first lets the context build a plain BranchData from the JSON, then wraps
 * it in a Branch so the type index is computed when the object is created. deserialize only
 * forwards to the typed fromJson.
 */
package com.fenratia.mobile.f.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.fenratia.mobile.branch.Branch;
import com.fenratia.mobile.branch.BranchData;

import java.lang.reflect.Type;

/**
 * Deserializes the Branch object manually by deserializing {@link BranchData} and wrapping it.
 */

public class BranchDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        return fromJson(json, typeOfT, context);
    }


    public Branch fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context){
        // Requesting BranchData rather than Branch keeps the context from calling this
        // deserializer again for the same element, which would recurse if it were registered for
        // Branch.
        BranchData data = context.deserialize(json, BranchData.class);
        return  new Branch(data);
    }
}
