/*
 * Wraps an Android TabHost so segments can be added as tabs; it gives the tab widget a divider
 * drawable and hands each new segment to TabSegment with the stored context and host.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import com.fenratia.mobile.R;

public class TabSegmentedControl {
	
	TabHost tabHost;
	Context context;
	
	public TabSegmentedControl(Context context, TabHost tabHost) {
		
		this.context = context;
		this.tabHost = tabHost;
		
		// Set once at construction, so the divider applies between every segment added afterwards.
		this.tabHost.getTabWidget().setDividerDrawable(R.drawable.common_tabsegment_divider);
	}
	
	public void addSegment(String tag, Intent intent, int labelResId, Float weight) {
		
		TabSegment.addTab(context, tabHost, tag, intent, labelResId, weight);
	}
	
	/**
	 * Works like the resource-id overload but takes the label text directly; the boxed weight is
	 * passed on unchanged.
	 */
	public void addSegment(String tag, Intent intent, CharSequence labelText, Float weight) {
		
		TabSegment.addTab(context, tabHost, tag, intent, labelText, weight);
		
	}
}
