/*
 * setup records the FragmentManager, which setTabBundles needs to find the current tab's fragment
 * by tag; init simply calls setup. As with any FragmentTabHost, setup must run before tabs are
 * added. setTabBundles merges the current tab's stored bundle into that fragment's existing
 * arguments.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * A FragmentTabHost whose tabs are added by tag, label and fragment class, and whose screens keep
 * an argument bundle per tab tag: setTabBundles hands the current tab's bundle to its fragment.
 */
public class SchwabFragmentTabHost extends FragmentTabHost {

	private FragmentManager manager;
	private HashMap<String, Bundle> tabBundles;

	public SchwabFragmentTabHost(Context context) {
		super(context);
	}

	public SchwabFragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Context context, FragmentManager manager, int containerId) {
		setup(context, manager, containerId);
	}

	@Override
	public void setup(Context context, FragmentManager manager, int containerId) {
		// Stored before the super call. While it is null, setTabBundles finds no fragment and
		// merges nothing.
		this.manager = manager;
		super.setup(context, manager, containerId);
	}

	public void addTab(String tag, int labelId, Class<?> fragmentClass, Bundle args) {
		addTab(newTabSpec(tag).setIndicator(getContext().getText(labelId)), fragmentClass, args);
	}

	public void setTabBundles(HashMap<String, Bundle> tabBundles) {
		this.tabBundles = tabBundles;
		String tag = getCurrentTabTag();
		Bundle bundle = (tabBundles != null && tag != null) ? tabBundles.get(tag) : null;
		Fragment fragment = (manager != null && tag != null) ? manager.findFragmentByTag(tag) : null;
		// The merge happens only when the fragment already has arguments that are a different
		// object from the stored bundle; putAll overwrites keys present in both. Only the current
		// tab's fragment is touched here.
		if (bundle != null && fragment != null && fragment.getArguments() != null && fragment.getArguments() != bundle) {
			fragment.getArguments().putAll(bundle);
		}
	}
}
