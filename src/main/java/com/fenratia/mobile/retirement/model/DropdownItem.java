/*
 * Gson-mapped item with a Description string and an ItemId string; each stays null if its key is
 * absent.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

public class DropdownItem {
	@SerializedName("Description")
	private String description;
	
	@SerializedName("ItemId")
	private String itemId;
	
	public String getDescription() {
		return description;
	}
	
	public String getItemId() {
		return itemId;
	}
}
