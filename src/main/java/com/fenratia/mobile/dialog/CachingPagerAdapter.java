/*
 * Pager adapter that keeps a position-indexed map of the page fragments currently instantiated, so
 * callers can reach a live page by position. Pages enter the map in instantiateItem and leave it
 * in destroyItem.
 */
package com.fenratia.mobile.dialog;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class CachingPagerAdapter extends FragmentStatePagerAdapter {

	private SparseArray<BaseFragment> pages = new SparseArray<>();

	public CachingPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The cast requires every item to be a BaseFragment, or a ClassCastException is thrown.
		BaseFragment bf = (BaseFragment)super.instantiateItem(container, position);
		pages.put(position, bf);
		return bf;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		pages.remove(position);
		super.destroyItem(container, position, object);
	}

	public BaseFragment getPage(int position) {
		// Returns null for any position not currently instantiated.
		return pages.get(position);
	}

	public SparseArray<BaseFragment> getPages() {
		return pages;
	}

}
