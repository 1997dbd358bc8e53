/*
 * A single hyperlink holding its href string, as found inside Links.
 */
package com.fenratia.mobile.activity.market.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Link implements Serializable {

	private static final long serialVersionUID = 5700413320291731312L;

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	@SerializedName("href")
	private String href;

}
