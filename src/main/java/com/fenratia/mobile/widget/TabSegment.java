/*
 * Builds tab indicators for a TabHost from the widget_tabsegment layout. An instance inflates the
 * indicator and keeps its label TextView and a TabSpec for the caller to add to the host, and
 * setLabel can change the label later. The static addTab methods build a separate indicator with a
 * layout weight and add the tab to the host at once.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;


public class TabSegment {

	TextView label;
	TabHost.TabSpec tabSpec;
	
	public TabSegment(Context context, TabHost tabHost, String tag, Intent intent, int labelId){
		this.inflateTab(context, tabHost, tag, intent);
		
		this.label.setText(labelId);
	}

	public TabSegment(Context context, TabHost tabHost, String tag, Intent intent, CharSequence labelText){
		this.inflateTab(context, tabHost, tag, intent);
		
		this.label.setText(labelText);
	}
	
	/**
	 * Must run before label is used, which is why both constructors call it first and set the text
	 * only afterwards.
	 */
	protected void inflateTab(Context context, TabHost tabHost, String tag, Intent intent){
		// Setup tabs
		TabWidget tabWidget = tabHost.getTabWidget();
		LayoutInflater inflater = LayoutInflater.from(context); 
		View tabSpecLayout = inflater.inflate(R.layout.widget_tabsegment, tabWidget, false);
		
		this.label = (TextView)tabSpecLayout.findViewById(R.id.common_btn_tabsegment_text);
		
		this.tabSpec = tabHost.newTabSpec(tag).setIndicator(tabSpecLayout).setContent(intent);
		
	}
	
	public void setLabel(int labelId){
		label.setText(labelId);
	}
	
	public void setLabel(CharSequence labelText){
		label.setText(labelText);
	}
	
	public TabHost.TabSpec getTabSpec(){
		return tabSpec;
	}
	
	public static void addTab(Context context, TabHost tabHost, String tag, Intent intent, int labelId, Float weight){
		addTab(context, tabHost, tag, intent, context.getText(labelId), weight);
	}
	
	public static void addTab(Context context, TabHost tabHost, String tag, Intent intent, CharSequence label, Float weight){

		// A null weight falls back to 1.0, the same weight as any other tab added without one.
		if (weight == null){
			weight = 1.0F;
		}

		// Setup tabs
		TabWidget tabWidget = tabHost.getTabWidget();
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating against tabWidget without attaching gives the view LinearLayout params from
		// TabWidget, and the weight assignment below casts to that type.
		View tabSpecLayout = inflater.inflate(R.layout.widget_tabsegment, tabWidget, false);

		//set the layout weight
		ViewGroup.LayoutParams layoutParams = tabSpecLayout.getLayoutParams();
		((LinearLayout.LayoutParams)layoutParams).weight = weight;
		
		TextView labelTextView = (TextView)tabSpecLayout.findViewById(R.id.common_btn_tabsegment_text);
		labelTextView.setText(label);
		
		TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag).setIndicator(tabSpecLayout).setContent(intent);
		
		tabHost.addTab(tabSpec);
		
	}
}
