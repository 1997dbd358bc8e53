/*
 * Contract for any type that supplies a String label.
 */
package com.fenratia.mobile.disclosures;

public interface Titled {
	String getLabel();
}
