/*
 * Mutable pair of a label string and the ColorStateList used for its text.
 */
package com.fenratia.mobile.activity.account.filter;

import android.content.res.ColorStateList;

public class ColorLabel {
	private ColorStateList textColor;
	private String label;
	
	public ColorLabel(ColorStateList textColor, String label) {
		super();
		this.textColor = textColor;
		this.label = label;
	}
	
	public ColorStateList getTextColor() {
		return textColor;
	}
	
	public void setTextColor(ColorStateList textColor) {
		this.textColor = textColor;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
}
