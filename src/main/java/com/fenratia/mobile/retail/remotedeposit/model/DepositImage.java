/*
 * Gson-mapped image reference holding a client id, Irn, and thumbnail width and height; it is
 * built through the constructor and can be changed through setters.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;

public class DepositImage {
	@SerializedName("ClientId")
	private String clientId;

	@SerializedName("Irn")
	private String irn;

	/**
	 * Boxed Integer, so width and height can be null; by default Gson leaves null fields out of
	 * the JSON it writes.
	 */
	@SerializedName("ThumbnailWidth")
	private Integer thumbnailWidth;

	@SerializedName("ThumbnailHeight")
	private Integer thumbnailHeight;

	public DepositImage(String clientId, String irn, Integer thumbnailWidth, Integer thumbnailHeight) {
		this.clientId = clientId;
		this.irn = irn;
		this.thumbnailWidth = thumbnailWidth;
		this.thumbnailHeight = thumbnailHeight;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getIrn() {
		return irn;
	}

	public void setIrn(String irn) {
		this.irn = irn;
	}

	public Integer getThumbnailWidth() {
		return thumbnailWidth;
	}

	public void setThumbnailWidth(Integer thumbnailWidth) {
		this.thumbnailWidth = thumbnailWidth;
	}

	public Integer getThumbnailHeight() {
		return thumbnailHeight;
	}

	public void setThumbnailHeight(Integer thumbnailHeight) {
		this.thumbnailHeight = thumbnailHeight;
	}
}
