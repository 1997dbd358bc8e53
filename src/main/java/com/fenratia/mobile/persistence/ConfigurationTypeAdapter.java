package com.fenratia.mobile.persistence;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Writes an object together with the name of its class, so that the concrete type is restored when the JSON is
 * read back with Gson.
 *
 * @param <T> the declared type
 */
public class ConfigurationTypeAdapter<T> implements JsonDeserializer<T>, JsonSerializer<T> {

	/**
	 * Names of the two members of the wrapper object. serialize and deserialize must use the same
	 * names.
	 */
	private static final String CLASS_NAME_KEY = "CLASSNAME";
	private static final String DATA_KEY = "DATA";

	/**
	 * 
	 * @see com.google.gson.JsonDeserializer#deserialize(com.google.gson.JsonElement, java.lang.reflect.Type,
	 *      com.google.gson.JsonDeserializationContext)
	 */
	@Override
	public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		JsonObject jsonObject = json.getAsJsonObject();
		JsonElement classNameElement = jsonObject.get(CLASS_NAME_KEY);
		// The wrapper must carry CLASSNAME as a JSON string naming a class the loader can find.
		Class<?> clazz = classForName(((JsonPrimitive) classNameElement).getAsString());
		Class<?> declaredType = TypeToken.get(typeOfT).getRawType();
		// Rejects a recorded class that is not the declared type or a subtype, for example a
		// String stored where a List is declared.
		if (!declaredType.isAssignableFrom(clazz)) {
			throw new JsonParseException(clazz.getName() + " is not a subtype of " + declaredType.getName());
		}
		// The nested DATA object is read as the concrete class. This works only if this adapter is
		// not also registered for that concrete class, or the call would come back here.
		return context.deserialize(jsonObject.get(DATA_KEY), clazz);
	}

	/**
	 * 
	 * @see com.google.gson.JsonSerializer#serialize(java.lang.Object, java.lang.reflect.Type,
	 *      com.google.gson.JsonSerializationContext)
	 */
	@Override
	public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
		JsonObject retValue = new JsonObject();
		String className = src.getClass().getName();
		retValue.addProperty(CLASS_NAME_KEY, className);
		// The context serializes with src's runtime type, so the same registration rule as in
		// deserialize applies.
		JsonElement elem = context.serialize(src);
		retValue.add(DATA_KEY, elem);
		return retValue;
	}

	/**
	 * 
	 * We need to grab the class object for the name of the class.
	 * 
	 * @param className
	 * @return
	 */
	public Class classForName(String className) {
		try {
			// Passing false loads the class without running its static initializers at this point.
			return Class.forName(className, false, ConfigurationTypeAdapter.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			// Only the message of the ClassNotFoundException is carried over, so callers handle a
			// single parse exception type.
			throw new JsonParseException(e.getMessage());
		}
	}
}
