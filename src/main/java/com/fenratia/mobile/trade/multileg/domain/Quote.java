/*
 * Holds the ticket symbol's quote as Gson reads it: description, last, change, bid, ask and volume
 * as display strings, plus an int that picks the day-change color. All fields are read-only
 * through getters.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Quote of the ticket's symbol as display strings; dayChangeColor is 1 up, -1 down, else unchanged.
 */
public class Quote implements Serializable {

	private static final long serialVersionUID = -6712985011623540671L;

	@SerializedName("symbolDescription")
	private String symbolDescription;

	@SerializedName("last")
	private String last;

	@SerializedName("formattedChangeAndPercent")
	private String formattedChangeAndPercent;

	/**
	 * Missing from the reply, this stays 0 and reads as unchanged; for example, -1 marks a down
	 * day and 1 an up day.
	 */
	@SerializedName("dayChangeColor")
	private int dayChangeColor;

	@SerializedName("bid")
	private String bid;

	@SerializedName("ask")
	private String ask;

	@SerializedName("volume")
	private String volume;

	public String getSymbolDescription() {
		return symbolDescription;
	}

	/**
	 * Last, bid, ask and volume are shown as given; nothing here parses them.
	 */
	public String getLast() {
		return last;
	}

	public String getFormattedChangeAndPercent() {
		return formattedChangeAndPercent;
	}

	public int getDayChangeColor() {
		return dayChangeColor;
	}

	public String getBid() {
		return bid;
	}

	public String getAsk() {
		return ask;
	}

	public String getVolume() {
		return volume;
	}
}
