package com.fenratia.mobile.retail.watchlist2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The header of one watchlist: its numeric "Id" and its "Name".
 */
public class Watchlist2 implements Serializable {
	@SerializedName(value="Name")
	private String name;

	@SerializedName(value="Id")
	private int id;

	public Watchlist2(String name, int id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {return name;}
	public int getId() {return id;}
}
