package com.fenratia.mobile.jsbridge.js;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Converts data payloads to and from JSON using a Gson instance without HTML escaping.
 *
 */
class JsonMapper {
	private Gson gson;
	
	JsonMapper() {	
		GsonBuilder builder = new GsonBuilder();
		builder.disableHtmlEscaping();
        
		gson = builder.create();
	}
	
	<T> String toJson(T value) {
		return gson.toJson(value);
	}
	
	<T> T fromJson(String json, Class<T> value) {
		return gson.fromJson(json, value);
	}
}
