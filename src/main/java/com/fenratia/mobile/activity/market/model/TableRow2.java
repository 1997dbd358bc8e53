/*
 * One row of a tile's table, holding the property name and its value as StyledText. TileItem keeps
 * these rows in its tableData array, read from the tableData key.
 */
package com.fenratia.mobile.activity.market.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.widget.StyledText;

import java.io.Serializable;

public class TableRow2 implements Serializable {

	private static final long serialVersionUID = 1456121107414610347L;

	public StyledText getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(StyledText propertyName) {
		this.propertyName = propertyName;
	}

	public StyledText getValue() {
		return value;
	}

	public void setValue(StyledText value) {
		this.value = value;
	}

	@SerializedName("propertyName")
	private StyledText propertyName;

	@SerializedName("value")
	private StyledText value;

}
