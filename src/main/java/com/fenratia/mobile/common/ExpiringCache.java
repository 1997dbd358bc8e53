package com.fenratia.mobile.common;

import java.util.HashMap;
import java.util.Map;

/**
 * A cache whose entries expire after a specified period of time.
 */
@SuppressWarnings("javadoc")
public class ExpiringCache<K,V> extends AbstractExpiringCache<K,V>
{
	
	public ExpiringCache(CachePolicy policy) 
	{
		super(policy);
	}

	
	/**
	 * Implements the 'AbstractExpiringCache.getCacheMapBackend()' abstract method.
	 * Creates a HashMap pre-sized for the cache size at a load factor of 0.75.
	 */
	@Override
	protected Map<K, CachedObject<V>> getCacheMapBackend() 
	{
		// Capacity is sized so cacheSize entries fit without a rehash: a size of 10 gives
		// ceil(13.33) + 1 = 15.
		int hashTableCapacity = (int) Math.ceil(cacheSize / 0.75F) + 1;
		return new HashMap<K, CachedObject<V>>(hashTableCapacity, 0.75F);
	}
}
