/*
 * Keeps a TabHost and Context so tabs can be added through TabSegment.addTab without passing both
 * each time, and the constructor also sets the tab divider drawable. setVisible shows or hides the
 * tab strip, and both it and the constructor skip their work when the host has no TabWidget.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;


public class TabSegmentHost {

	TabHost tabHost;
	Context context;
	
	public TabSegmentHost(Context context, TabHost tabHost){
		this.context = context;
		this.tabHost = tabHost;
		
		TabWidget tabWidget = tabHost.getTabWidget();
		if (tabWidget != null){
			tabWidget.setDividerDrawable(R.drawable.common_tabsegment_divider);
		}
	}

	public void addTab(String tag, Intent intent, int labelId, Float weight){
		TabSegment.addTab(this.context, this.tabHost, tag, intent, labelId, weight);
	}
	
	public void addTab(String tag, Intent intent, CharSequence labelText, Float weight){
		TabSegment.addTab(this.context, this.tabHost, tag, intent, labelText, weight);
	}
	
	/**
	 * Sets whether the tab segments are visible
	 * @param visible
	 */
	public void setVisible(boolean visible){
		TabWidget tabWidget = tabHost.getTabWidget();
		if (tabWidget != null){
			if (visible){
				tabWidget.setVisibility(View.VISIBLE);
			}
			else{
				// GONE rather than INVISIBLE, so the hidden strip takes no layout space.
				tabWidget.setVisibility(View.GONE);
			}
		}
	}
}
