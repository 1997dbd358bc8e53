/*
 * Streams a JSON object with Gson's JsonReader and dispatches on each field name, passing orders
 * and the total order count to a Callback2 listener as Callback2.Event objects while parsing
 * continues. Error, update time, total and security-type counts are gathered in locals and packed
 * into an OrderSummaryResponse at the end. Fields are handled in document order, so events reach
 * the listener in the order their fields appear in the JSON. A null input returns null without
 * reading anything or sending events.
 */
package com.fenratia.mobile.trade.adapter;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.fenratia.mobile.callback.Callback2;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.service.core.gson.JsonParser;
import com.fenratia.mobile.trade.order2.OrderSummary2;
import com.fenratia.mobile.trade.order2.OrderSummaryResponse;
import com.fenratia.mobile.trade.order2.SecurityTypeCount;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderSummaryParser implements JsonParser {
	/**
	 * Used for every nested value, so the adapters registered on it decide how Error, Calendar and
	 * the order and count types are read.
	 */
	private Gson gson;
	/**
	 * May be null, in which case the whole document is still parsed but no events are sent.
	 */
	private Callback2 listener;
	
	/**
	 * Both JsonParser entry points return an OrderSummaryResponse or null, typed as Object to fit
	 * the interface.
	 */
	@Override
	public Object parse(Reader in) throws IOException {
		return parseSummary(in);
	}

	@Override
	public Object parse(String json) throws IOException {
		return parseSummary(json);
	}
	
	public OrderSummaryParser(Gson gson, Callback2 listener) {
		this.gson = gson;
		this.listener = listener;
	}
	
	public OrderSummaryResponse parseSummary(String json) throws IOException {
		return (json == null) ? null : parseSummary(new StringReader(json));
	}
	
	public OrderSummaryResponse parseSummary(Reader in) throws IOException {
		OrderSummaryResponse summary = null;
		
		if (in != null) {
			final JsonReader reader = new JsonReader(in);
			// Throws if the top-level value is not a JSON object.
			reader.beginObject();
			BigInteger totalOrders = null;
			Calendar updated = null;
			SecurityTypeCount[] securityTypeCounts = null;
			Error error = null;
			
			while (reader.hasNext()) {
				final String token = reader.nextName();
	
				// Orders are not kept here; they reach the caller only as listener events.
				if (token.equals("SummaryOrders")) {
					readSummaryOrders(gson, reader, listener);
				} else if (token.equals("Error")) {
					error = gson.fromJson(reader, Error.class);
				} else if (token.equals("SecurityTypeCounts")) {
					securityTypeCounts = readSecurityTypeCounts(gson, reader);
				} else if (token.equals("TotOrders")) {
					// Parsed before the event so the listener receives the same number that goes
					// into the response.
					totalOrders = gson.fromJson(reader, BigInteger.class);
					
					// Event kind 1 carries the total order count
					if (listener != null) {
						listener.accept(new Callback2.Event(1, totalOrders));
					}
				} else if (token.equals("UpdateTs")) {
					updated = gson.fromJson(reader, Calendar.class);
				} else {
					// Consumes an unrecognised field's whole value, nested objects or arrays
					// included, so the next nextName call lands on a field name.
					reader.skipValue();
				}
			}
			
			// Only the top-level object is consumed; anything after it in the reader is left
			// unread.
			reader.endObject();

			// Fields absent from the JSON stay null in the response, and the third argument is
			// always null here.
			summary = new OrderSummaryResponse(
				error,
				updated,
				null,
				totalOrders,
				securityTypeCounts
			);
		}
		
		return summary;
	}
	
	/**
	 * Returns null for a JSON null, a zero-length array for [], and otherwise the elements in
	 * their JSON order.
	 */
	private static SecurityTypeCount[] readSecurityTypeCounts(Gson gson, JsonReader reader) throws IOException {
		SecurityTypeCount[] securityTypeCounts = null;
		
		if (reader.peek() != JsonToken.NULL) {
			final List<SecurityTypeCount> types = new ArrayList<>();
			reader.beginArray();
			
            while (reader.hasNext()) {
                types.add(gson.fromJson(reader, SecurityTypeCount.class));
            }
            
            reader.endArray();
			securityTypeCounts = types.toArray(new SecurityTypeCount[0]);
		} else {
			// Consumes the null so the caller's field loop can continue.
			reader.nextNull();
		}
		
		return securityTypeCounts;
	}
	
	// Orders are handed to the listener one by one (event kind 0) instead of being collected
	private static void readSummaryOrders(Gson gson, JsonReader reader, Callback2 listener) throws IOException {
		// A JSON null is consumed without sending any events.
		if (reader.peek() != JsonToken.NULL) {
            reader.beginArray();

            while (reader.hasNext()) {
                // Each element is read even when no listener is set, because reading it is what
                // moves the reader past it.
                final OrderSummary2 summary = gson.fromJson(reader, OrderSummary2.class); 
                
                if (listener != null) {
                	listener.accept(new Callback2.Event(0, summary));
                }
            }
            
            reader.endArray();
		} else {
			reader.nextNull();
		}
	}
}
