package com.fenratia.mobile.retail.services.rest.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenratia.mobile.domainmodel.history.TranTypeFilter;

import java.lang.reflect.Type;

import org.apache.commons.lang.ArrayUtils;

/**
 * Gson adapter which writes a TranTypeFilter as the index of its name in
 * the transaction category names used by the REST API, and reads it back from that index.
 */
public class TransactionCategoryAdapter implements JsonDeserializer<TranTypeFilter>,JsonSerializer<TranTypeFilter>
{
	/**
	 * Filter names used in the REST API; a filter is sent as its
	 * index in this array.
	 */
	public static final String[] TRANSACTION_CATEGORY_NAMES = 
        { 
            "ALL",
            "DepositsWithdrawals",
            "Checks",
            "Trades",
            "DividendsInterest",
            "SecurityTransfers",
            "AtmActivity",
            "ElectronicTransfers",
            "BankSweepTransfers",      
            "VisaDebitCard",
            "Others",
            "Grants",
            "Contributions"            
        };
    
    /* (non-Javadoc)
     * @see com.google.gson.JsonDeserializer#deserialize(com.google.gson.JsonElement, java.lang.reflect.Type, com.google.gson.JsonDeserializationContext)
     */
    @Override
	public TranTypeFilter deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
		// The type and context arguments are passed along, but deserializeTransactionCategory does
		// not read them.
		return deserializeTransactionCategory(json, typeOfT, context);
	}
    
    /* (non-Javadoc)
     * @see com.google.gson.JsonSerializer#serialize(java.lang.Object, java.lang.reflect.Type, com.google.gson.JsonSerializationContext)
     */
    @Override
	public JsonElement serialize(TranTypeFilter typeObject, Type srcType, JsonSerializationContext context)
    {
        return serializeTransactionCategory(typeObject, srcType, context);
    }
    
    /**
     * Serializes a TranTypeFilter to the index of its name in TRANSACTION_CATEGORY_NAMES.
     * @param typeObject filter to serialize
     * @param srcType declared type of the source object
     * @param context Gson serialization context
     * @return the index as a JSON number, -1 if the name is not listed
     */
    public JsonElement serializeTransactionCategory(TranTypeFilter typeObject, Type srcType, JsonSerializationContext context)
    {
        // Names are matched exactly, case included. This list has "ALL", so a filter named "All"
        // would be written as -1. For example "Grants" becomes 11. A null typeObject throws
        // NullPointerException here.
        return new JsonPrimitive( ArrayUtils.indexOf( TRANSACTION_CATEGORY_NAMES, typeObject.getName() ) );
    }

    /**
     * Deserializes a JSON index into a TranTypeFilter.
     * @param json Element from REST API
     * @param type type to be deserialized into
     * @param context Gson deserialization context
     * @return the filter named at that index, or null if the index is out of range
     */
    public TranTypeFilter deserializeTransactionCategory( JsonElement json, Type type, JsonDeserializationContext context )
    {
        // The element must be a JSON integer. A quoted string such as "11" or a decimal such as
        // 11.0 makes parseInt throw NumberFormatException.
        int index = Integer.parseInt( json.toString() );
        TranTypeFilter filter;
        
        // There are 13 names, so only 0 to 12 map to a filter. Both -1, the value written for
        // unlisted names, and 13 read back as null.
        if( index < 0 || index >= TRANSACTION_CATEGORY_NAMES.length  )
        {
            filter = null;
        }
        else
        {
            // Indexes are positional: adding a name anywhere except the end shifts the meaning of
            // every later index the server sends.
            filter = TranTypeFilter.fromName( TRANSACTION_CATEGORY_NAMES[index] );
        }
        
        return filter;
    }
}
