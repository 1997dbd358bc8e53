package com.fenratia.mobile.annotations;

import com.fenratia.mobile.service.core.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;

/**
 * Provides the configuration and methods to convert from and to JSON and objects.  This also allows the engine of
 * implementation to be passed back as needed.
 */
public interface JsonService {

	/**
	 * Converts an object to a JSON string.
	 * 
	 * @param obj the object
	 * @return the json string
	 */
	String toJson(Object obj);

	/**
	 * Creates an object from a json string.
	 * 
	 * @param jsonString the string representation of a valid JSON string
	 * @param typeClass the type of the object desired
	 * @return the object from a JSON string
	 */
	<T> T fromJson(String jsonString, Class<T> typeClass);

	<T> T fromJson(String jsonString, JsonParser<T> typeClass) throws IOException ;

	<T> T fromJson(Reader jsonString, JsonParser<T> typeClass) throws IOException ;

	/**
	 * The Accept header value for requests. It may be empty, as in GsonJsonService.
	 */
	String getAcceptHeader();

	/**
	 * The Content-Type sent with JSON request bodies.
	 */
	String getContentType();

	/**
	 * Returned as Object, so callers must cast it to the implementation's engine type (Gson for
	 * GsonJsonService).
	 */
	Object getEngine();
}
