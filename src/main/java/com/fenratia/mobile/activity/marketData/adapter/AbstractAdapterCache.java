/*
 * Base for caches that keep their entries in a HashMap by key and redraw a BaseAdapter on request.
 * Subclasses supply addItems and updateItems, while get, clear and notifyChanged work directly on
 * the map and the adapter.
 */
package com.fenratia.mobile.activity.marketData.adapter;

import android.widget.BaseAdapter;

import java.util.HashMap;

public abstract class AbstractAdapterCache<Key, T, T2, U> implements
		CacheContract<Key, T, T2, U> {

	public AbstractAdapterCache(BaseAdapter adapter) {
		super();
		this.setAdapter(adapter);
		this.entries = new HashMap<Key, T2>();
	}

	protected BaseAdapter adapter;
	protected HashMap<Key, T2> entries;

	@Override
	public void notifyChanged() {
		this.adapter.notifyDataSetChanged();
	}

	@Override
	public void clear() {
		this.entries.clear();
	}

	@Override
	public T2 get(Key key) {
		return this.entries.get(key);
	}

	protected void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public abstract int addItems(T[] item);

	@Override
	public abstract int updateItems(U[] update);
}
