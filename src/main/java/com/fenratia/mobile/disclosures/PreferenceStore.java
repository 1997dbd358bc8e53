/*
 * String key-value contract with two separate get-and-put pairs: preferences and stored values.
 */
package com.fenratia.mobile.disclosures;

public interface PreferenceStore {

	public String getPreference(String key);

	public void putPreference(String key, String value);

	public String getStoredValue(String key);

	public void storeValue(String key, String value);

}
