package com.fenratia.mobile.annotations;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenratia.mobile.service.core.gson.ExposeExclusionStrategy;
import com.fenratia.mobile.service.core.gson.JsonParser;
import com.fenratia.mobile.service.core.gson.SyntheticFieldExclusionStrategy;

import java.io.IOException;
import java.io.Reader;

public class GsonJsonService implements JsonService {

	private Gson gson;

	@Override
	public Object getEngine() {
		return getGson();
	}

	/**
	 * Default constructor.  Builds the Gson instance used for JSON serialization and deserialization.
	 */
	public GsonJsonService() {

		GsonBuilder builder = new GsonBuilder();

		// A subclass hook that runs first. Settings applied after it, such as the naming policy,
		// null serialization and HTML escaping, override what a subclass sets there.
		configure(builder);

		// These two apply to both reading and writing.
		builder.setExclusionStrategies(new SyntheticFieldExclusionStrategy(), new ExposeExclusionStrategy());
		// ExcludeFromJson applies only to writing, so annotated fields are still read from
		// incoming JSON.
		builder.addSerializationExclusionStrategy(new ExcludeFromJsonStrategy());

		// Set up to use camel case (UpperCamel)
		builder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);

		// Make sure that fields with null values are serialized, too
		builder.serializeNulls();

		// Ensure that the HTML is not escaped
		builder.disableHtmlEscaping();

		// A single instance is built and reused. A field such as userName is written as "UserName"
		// unless it has @SerializedName.
		gson = builder.create();
	}

	/**
	 * Configures a gson stream builder.
	 *
	 * @param builder the gson stream builder
	 */
	protected void configure(GsonBuilder builder) {

	}

	/**
	 * Converts an object to a JSON string.
	 *
	 * @param obj the object
	 * @return the json string
	 */

	public String toJson(Object obj) {
		return gson.toJson(obj);
	}

	/**
	 * Creates an object from a json string.
	 *
	 * @param jsonString the string representation of a valid JSON string
	 * @param typeClass the type of the object desired
	 * @return the object from a JSON string
	 */

	public <T> T fromJson(String jsonString, Class<T> typeClass) {
		// A raw Class carries no type arguments, so generic collections lose their element types
		// here.
		return gson.fromJson(jsonString, typeClass);
	}

	@Override
	public <T> T fromJson(String jsonString, JsonParser<T> typeClass) throws IOException {

		// Parsing is left entirely to the given parser.
		return typeClass.parse(jsonString);
	}

	/**
	 * Creates an object from a json reader.
	 *
	 * @param jsonReader the reader with a valid JSON string
	 * @param typeClass the parser for the object desired
	 * @return the object from a JSON string
	 * @throws IOException if the reader fails
	 */
	@Override
	public <T> T fromJson(Reader jsonReader, JsonParser<T> typeClass) throws IOException {
		return typeClass.parse(jsonReader);
	}

	@Override
	public String getAcceptHeader() {
		// Returns an empty string, not null.
		return "";
	}

	@Override
	public String getContentType() {
		return "application/json; charset=utf-8";
	}

	public Gson getGson() {
		return gson;
	}
}
