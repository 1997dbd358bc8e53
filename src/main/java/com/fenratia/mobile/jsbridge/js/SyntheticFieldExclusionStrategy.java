package com.fenratia.mobile.jsbridge.js;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Excludes the generated {@code __equalsCalc} and {@code __hashCodeCalc} fields from serialization.
 *
 */
public class SyntheticFieldExclusionStrategy implements ExclusionStrategy {
	/**
	 * Compared with field names exactly and case-sensitively on every class, so any field with one
	 * of these names is skipped, whatever class declares it.
	 */
	private static final CharSequence equalsCalcName = "__equalsCalc";
	private static final CharSequence hashCodeCalcName = "__hashCodeCalc";
	
	/**
	 * Always returns false.
	 */
	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		/*
		 * never skip the class in this impl
		 */
		return false;
	}

	/**
	 * Marks the fields named {@code __equalsCalc} or {@code __hashCodeCalc} as skipped.
	 */
	@Override
	public boolean shouldSkipField(FieldAttributes f) {
		/*
		 * never serialize any field named "__equalsCalc" or "__hashCodeCalc"
		 */
		return f.getName().contentEquals(equalsCalcName) || f.getName().contentEquals(hashCodeCalcName);
	}

}
