/*
 * Holds the self and details links read from the _links key of TileItem and TileResponse.
 */
package com.fenratia.mobile.activity.market.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Links implements Serializable {

	private static final long serialVersionUID = -7598818128556771973L;

	public Link getSelf() {
		return self;
	}

	public void setSelf(Link self) {
		this.self = self;
	}

	public Link getDetails() {
		return details;
	}

	public void setDetails(Link details) {
		this.details = details;
	}

	@SerializedName("self")
	private Link self;

	@SerializedName("details")
	private Link details;

}
