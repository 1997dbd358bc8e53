/*
 * Single-method callback that receives one string value.
 */
package com.fenratia.mobile.activity.marketData;

public interface StringCallback {
	void onValue(String value);
}
