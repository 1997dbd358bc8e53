package com.fenratia.mobile.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A titled message that the server attaches to a card account (unenrolled, removal, replacement).
 */
public class AccountMessage implements Serializable {
	@SerializedName("Title")
	private String title;

	@SerializedName("Text")
	private String text;

	public AccountMessage(String title, String text) {
		this.title = title;
		this.text = text;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}
}
