/*
 * Market item that carries up to three styled values, read from the keys value1 to value3, along
 * with a view class reference.
 */
package com.fenratia.mobile.activity.market.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.widget.StyledText;

public class TileData implements MarketItem {

	/**
	 * Holds a Class object rather than JSON data and has no SerializedName key, unlike the three
	 * value fields.
	 */
	private Class<?> viewClass;
	
	public Class<?> getViewClass() {
		return viewClass;
	}

	public void setViewClass(Class<?> viewClass) {
		this.viewClass = viewClass;
	}
	
	@SerializedName("value1")
	private StyledText firstValue;
	@SerializedName("value2")
	private StyledText secondValue;
	
	@SerializedName("value3")
	private StyledText thirdValue;




	public StyledText getFirstValue() {
		return firstValue;
	}


	public void setFirstValue(StyledText firstValue) {
		this.firstValue = firstValue;
	}


	public StyledText getSecondValue() {
		return secondValue;
	}


	public void setSecondValue(StyledText secondValue) {
		this.secondValue = secondValue;
	}


	public StyledText getThirdValue() {
		return thirdValue;
	}


	public void setThirdValue(StyledText thirdValue) {
		this.thirdValue = thirdValue;
	}


}
