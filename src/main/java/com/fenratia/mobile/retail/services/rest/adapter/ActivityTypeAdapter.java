package com.fenratia.mobile.retail.services.rest.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.domainmodel.transactions.TransactionType;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

/**
 * Gson adapter which writes a TransactionType as the index of its name in
 * the activity type names used by the REST API, and reads it back from that index.
 */
public class ActivityTypeAdapter implements JsonDeserializer<TransactionType>,JsonSerializer<TransactionType>
{
	/**
	 * Activity type names used in the REST API; a type is sent as its
	 * index in this array.
	 */
	public static final String[] ACTIVITY_TYPE_NAMES = 
        {   
			"All", 
			"AtmActivity", 
			"Checks", 
			"Transfers", 
			"Wire", 
			"VisaDebitCard", 
			"Other" 
        };
    
    /* (non-Javadoc)
     * @see com.google.gson.JsonDeserializer#deserialize(com.google.gson.JsonElement, java.lang.reflect.Type, com.google.gson.JsonDeserializationContext)
     */
    @Override
	public TransactionType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) 
    {
		// The type and context arguments are passed along, but deserializeActivityType does not
		// read them.
		return deserializeActivityType(json, typeOfT, context);
	}
   
    /* (non-Javadoc)
     * @see com.google.gson.JsonSerializer#serialize(java.lang.Object, java.lang.reflect.Type, com.google.gson.JsonSerializationContext)
     */
    @Override
	public JsonElement serialize(TransactionType typeObject, Type type, JsonSerializationContext jsonContext) 
    {
        return serializeActivityType(typeObject, type, jsonContext);
    }

    /**
     * Serializes a TransactionType to the index of its name in ACTIVITY_TYPE_NAMES.
     * @param type type to serialize
     * @param srcType declared type of the source object
     * @param context Gson serialization context
     * @return the index as a JSON number, -1 if the name is not listed
     */
    public JsonElement serializeActivityType( TransactionType type, Type srcType, JsonSerializationContext context )
    {
        // Names are matched exactly, case included. For example "Wire" becomes 4. A name not in
        // the list, null included, becomes -1. A null type throws NullPointerException here.
        return new JsonPrimitive( ArrayUtils.indexOf( ACTIVITY_TYPE_NAMES, type.getName() ) );
    }

    /**
     * Deserializes a JSON index into a TransactionType.
     * @param json Element from REST API
     * @param type type to be deserialized into
     * @param context Gson deserialization context
     * @return the type named at that index, or null if the index is out of range
     */
    public TransactionType deserializeActivityType( JsonElement json, Type type, JsonDeserializationContext context )
    {
        // The element must be a JSON integer. The number 4 prints as "4", but the string "4"
        // prints with its quotes, and parseInt then throws NumberFormatException, as it does for
        // 4.0.
        int index = Integer.parseInt( json.toString() );
        TransactionType activityType;
        
        // Covers -1, the value written for unlisted names, so such a type reads back as null
        // instead of throwing ArrayIndexOutOfBoundsException.
        if( index < 0 || index >= ACTIVITY_TYPE_NAMES.length  )
        {
            activityType = null;
        }
        else
        {
            // Indexes are positional: inserting or reordering names shifts every later index on
            // the wire, for example "Checks" is 2.
            activityType = TransactionType.fromName( ACTIVITY_TYPE_NAMES[index] );
        }
        
        return activityType;
    }
    
}
