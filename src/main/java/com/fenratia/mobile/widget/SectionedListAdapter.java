/*
 * Adapter-style contract for list sections: item count, view types, items and row views, plus row
 * offsets and heights from RowMetrics.
 */
package com.fenratia.mobile.widget;

import android.view.View;
import android.view.ViewGroup;

public interface SectionedListAdapter extends RowMetrics
{
	int getCount();
	int getViewTypeCount();
	int getItemViewType(int position);
	Object getItem(int position);
	View getView(int position, View view, ViewGroup parent);
}
