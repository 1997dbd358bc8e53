/*
 * Declares a source of SsoTokenResponse items that exposes their keys, a readiness flag and a
 * lookup of a string value by number.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.f.sso.model.SsoTokenResponse;

import java.util.List;

public interface PositionSource {
	void setItems(List<SsoTokenResponse> positions);
	List<SsoTokenResponse> getItems();
	List<String> getKeys();
	boolean isReady();
	String findValue(String number);

}
