package com.fenratia.mobile.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Expiring cache that evicts the least recently accessed entry once the cache size is exceeded.
 */
@SuppressWarnings("serial")
public class ExpiringLRUCache<K,V> extends AbstractExpiringCache<K,V>
{

	public ExpiringLRUCache(CachePolicy policy)
	{
		super(policy);
	}

	@Override
	protected Map<K, CachedObject<V>> getCacheMapBackend()
	{
		int hashTableCapacity = (int) Math.ceil(cacheSize / 0.75F) + 1;
		// The access-order flag (true) makes each get move its entry to the end. The eldest entry
		// is then the least recently used.
		return new LinkedHashMap<K, CachedObject<V>>(hashTableCapacity, 0.75F, true)
		{
			private static final long serialVersionUID = -4403802753373430993L;

			@Override
			protected boolean removeEldestEntry(Map.Entry<K, CachedObject<V>> eldest)
			{
				// Checked after each put, so the entry that pushes size past cacheSize evicts one.
				// The limit is read at each call.
				return size() > ExpiringLRUCache.this.cacheSize;
			}

		};
	}

}
