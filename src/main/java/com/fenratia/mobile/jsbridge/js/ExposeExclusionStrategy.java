/*
 * Gson exclusion strategy that skips a field when its @Expose annotation sets serialize or
 * deserialize to false, so a one-way flag drops the field in both directions. Fields without
 * @Expose, and all classes, are kept.
 */
package com.fenratia.mobile.jsbridge.js;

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
	public boolean shouldSkipField(FieldAttributes attributes) {
		// skip fields whose @Expose disables serialization or deserialization
		boolean reject = false;
		for(Annotation annotation : attributes.getAnnotations() ){
			if( annotation instanceof Expose ){
				Expose expose = (Expose) annotation;
				if( !expose.serialize() || !expose.deserialize() ){
					reject = true;
					break;
				}
			}
		}
		
		return reject;
	}
}
