/*
 * Generic keyed cache: lookup, bulk add and update that return counts, clearing, and change
 * notification.
 */
package com.fenratia.mobile.activity.marketData.adapter;

public interface CacheContract<Key, T, T2, U> {

	public abstract void clear();

	public abstract T2 get(Key key);

	public abstract int addItems(T[] item);

	public abstract int updateItems(U[] update);
	
	
	public abstract void notifyChanged();
}
