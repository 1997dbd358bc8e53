/*
 * A list row that supplies its own View for display.
 */
package com.fenratia.mobile.widget;

import android.view.View;

public interface IListViewRow {
	public View getView();
}
