/*
 * Gson exclusion rule that drops any field whose @Expose annotation turns off serialization or
 * deserialization, and never excludes a whole class.
 */
package com.fenratia.mobile.service.serialization;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

import java.lang.annotation.Annotation;
import java.util.Collection;

public class AnnotationExclusionStrategy implements ExclusionStrategy {

	@Override
	public boolean shouldSkipField(FieldAttributes f) {
		Collection<Annotation> annotations = f.getAnnotations();
		
		for (Annotation annotation : annotations) {
			if (annotation instanceof Expose) {
				Expose e = (Expose)annotation;
				
				// For example, @Expose(serialize = false) makes this true and the field is
				// skipped. A field with no Expose annotation reaches the final false and is kept.
				if (!(e.serialize() && e.deserialize())) {
					return true;
				}
			}
		}
		
		return false;
	}

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}
}
