/*
 * Gson exclusion rule that drops fields by exact name, __equalsCalc and __hashCodeCalc, and never
 * excludes a whole class.
 */
package com.fenratia.mobile.service.serialization;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class AxisExclusionStrategy implements ExclusionStrategy {
	private static final CharSequence AXIS_EQUALS_FIELDNAME;
	static {
		AXIS_EQUALS_FIELDNAME = "__equalsCalc";
	}
	private static final CharSequence AXISHASHCODE_FIELDNAME;
	static {
		AXISHASHCODE_FIELDNAME = "__hashCodeCalc";
	}

	@Override
	public boolean shouldSkipField(FieldAttributes f) {
		// contentEquals compares the exact characters, so names that differ in case or carry a
		// prefix are not matched.
		return (f.getName().contentEquals(AXIS_EQUALS_FIELDNAME) || f.getName().contentEquals(AXISHASHCODE_FIELDNAME));
	}

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}

}
