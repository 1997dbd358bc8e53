/*
 * Tells Gson to skip any field, or any class, marked with ExcludeFromJson; GsonJsonService
 * registers it for serialization only, so marked fields are still filled when JSON is parsed.
 */
package com.fenratia.mobile.annotations;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Implementation of {@link com.google.gson.ExclusionStrategy} to handle the ExcludeFromJson annotations.
 *
 */
public class ExcludeFromJsonStrategy implements ExclusionStrategy {

	@Override
	public boolean shouldSkipField(FieldAttributes f) {
		return f.getAnnotation(ExcludeFromJson.class) != null;
	}

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return clazz.getAnnotation(ExcludeFromJson.class) != null;
	}
}
