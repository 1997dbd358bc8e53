/*
 * Value holder pairing a string resource id, a drawable resource id and an intent for one
 * MoreAdapter row; all three are set only by the constructor.
 */
package com.fenratia.mobile.activity.navigation.widget;

import android.content.Intent;

public class MoreItem {

	private int textResourceId;
	private int iconResourceId;
	private Intent intent;	
	
	public MoreItem(int textResourceId, int iconResourceId, Intent intent) {
		this.textResourceId = textResourceId;
		this.iconResourceId = iconResourceId;
		this.intent = intent;
	}

	public int getTextResourceId() {
		return textResourceId;
	}

	public int getIconResourceId() {
		return iconResourceId;
	}

	public Intent getIntent() {
		return intent;
	}
	
}
