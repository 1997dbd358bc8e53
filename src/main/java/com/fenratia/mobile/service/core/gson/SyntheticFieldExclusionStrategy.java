package com.fenratia.mobile.service.core.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * A Gson {@link ExclusionStrategy exclusion strategy} which excludes the synthetic __equalsCalc and __hashCodeCalc
 * fields.
 *
 */
public class SyntheticFieldExclusionStrategy implements ExclusionStrategy {

	private static final CharSequence EQUALS_CALC_FIELD = "__equalsCalc";
	private static final CharSequence HASH_CODE_CALC_FIELD = "__hashCodeCalc";

	@Override
	public boolean shouldSkipField(FieldAttributes f) {
		// The name must match exactly, and fields with these names are skipped in any class. Other
		// fields are never affected.
		return f.getName().contentEquals(EQUALS_CALC_FIELD) || f.getName().contentEquals(HASH_CODE_CALC_FIELD);
	}

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		// Classes are never excluded here.
		return false;
	}
}
