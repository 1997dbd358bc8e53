/*
 * Skips any field whose Expose annotation turns off serialization or deserialization.
 * GsonJsonService sets it for both directions, so a field with either flag false is dropped both
 * when writing and when reading. Fields without Expose are kept.
 */
package com.fenratia.mobile.service.core.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

import java.lang.annotation.Annotation;

public class ExposeExclusionStrategy implements ExclusionStrategy {

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}

	@Override
	public boolean shouldSkipField(FieldAttributes f) {

		for (Annotation annotation : f.getAnnotations()) {
			if (annotation instanceof Expose) {
				//return true if serialize = false or deserialize = false
				Expose expose = (Expose) annotation;
				if (!expose.serialize() || !expose.deserialize()) {
					return true;
				}
			}
		}

		return false;
	}

}
