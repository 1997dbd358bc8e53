/*
 * ServiceResponse that adds the Items array of DropdownItem entries, which is null when the key is
 * absent.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

public class DropdownItemsReply extends ServiceResponse {
	@SerializedName("Items")
	private DropdownItem[] items;

	public DropdownItem[] getItems() {
		return items;
	}
}
