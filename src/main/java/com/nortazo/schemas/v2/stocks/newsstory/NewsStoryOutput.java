/*
 * Top-level result of a news story request, tying the Story to the companies it mentions, along
 * with an error text and the time of the request.
 */
package com.nortazo.schemas.v2.stocks.newsstory;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class NewsStoryOutput implements Serializable{

	private CompaniesMentioned companiesMentioned;

	private String error;

	private Date requestTimestamp;

	private Story story;

	public CompaniesMentioned getCompaniesMentioned() {
		return companiesMentioned;
	}

	public String getError() {
		return error;
	}

	/**
	 * Returns the stored Date itself, so changes a caller makes to it show up in this object.
	 */
	public Date getRequestTimestamp() {
		return requestTimestamp;
	}

	public Story getStory() {
		return story;
	}

	public void setCompaniesMentioned(CompaniesMentioned vCompaniesMentioned) {
		this.companiesMentioned = vCompaniesMentioned;
	}

	public void setError(String vError) {
		this.error = vError;
	}

	public void setRequestTimestamp(Date vRequestTimestamp) {
		this.requestTimestamp = vRequestTimestamp;
	}

	public void setStory(Story vStory) {
		this.story = vStory;
	}

}
