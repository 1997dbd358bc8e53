/*
 * Bean for one news story's headline, body, provider and timestamps, with error and status fields
 * carried alongside.
 */
package com.nortazo.schemas.v2.stocks.newsstory;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class Story implements Serializable {

	private String body;

	/**
	 * Separate from the error field of NewsStoryOutput; each level carries its own.
	 */
	private String error;

	private String headline;

	private String provider;

	/**
	 * The status code is kept as a String, so comparisons are textual unless the caller parses it.
	 */
	private String statusCodeTemp;

	private String statusMessageTemp;

	/**
	 * The String timeStamp and the Date timeStampRAW are set by separate setters; nothing here
	 * derives one from the other or keeps them consistent.
	 */
	private String timeStamp;

	private Date timeStampRAW;

	public String getBody() {
		return body;
	}

	public String getError() {
		return error;
	}

	public String getHeadline() {
		return headline;
	}

	public String getProvider() {
		return provider;
	}

	public String getStatusCodeTemp() {
		return statusCodeTemp;
	}

	public String getStatusMessageTemp() {
		return statusMessageTemp;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public Date getTimeStampRAW() {
		return timeStampRAW;
	}

	public void setBody(String vBody) {
		this.body = vBody;
	}

	public void setError(String vError) {
		this.error = vError;
	}

	public void setHeadline(String vHeadline) {
		this.headline = vHeadline;
	}

	public void setProvider(String vProvider) {
		this.provider = vProvider;
	}

	public void setStatusCodeTemp(String vStatusCodeTemp) {
		this.statusCodeTemp = vStatusCodeTemp;
	}

	public void setStatusMessageTemp(String vStatusMessageTemp) {
		this.statusMessageTemp = vStatusMessageTemp;
	}

	public void setTimeStamp(String vTimeStamp) {
		this.timeStamp = vTimeStamp;
	}

	public void setTimeStampRAW(Date vTimeStampRAW) {
		this.timeStampRAW = vTimeStampRAW;
	}

}
