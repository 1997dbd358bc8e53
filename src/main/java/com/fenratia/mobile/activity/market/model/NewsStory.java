/*
 * One news story as read from JSON. The timestamp, id, headline, provider, category and teaser are
 * all kept as raw strings, and TileResponse holds an array of these. Only the provider has a
 * setter.
 */
package com.fenratia.mobile.activity.market.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsStory implements Serializable {

	public String getDocumentId() {
		return documentId;
	}

	public String getHeadline() {
		return headline;
	}

	public String getProvider() {
		return provider;
	}

	public String getTeaser() {
		return teaser;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public String getCategory() {
		return category;
	}

	public void setProvider(String aProvider) {
		provider = aProvider;
	}

	@SerializedName("timeStamp")
	private String timeStamp;

	/**
	 * The JSON key is spelled documentID, with a capital ID, unlike the field name.
	 */
	@SerializedName("documentID")
	private String documentId;

	@SerializedName("headline")
	private String headline;

	@SerializedName("provider")
	private String provider;

	@SerializedName("category")
	private String category;

	@SerializedName("teaser")
	private String teaser;

}
