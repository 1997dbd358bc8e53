/*
 * Tests a string for a match and reports an integer index for it.
 */
package com.fenratia.mobile.activity.marketData;

public interface StringLookup {
	boolean matches(String value);
	int indexOf(String value);
}
