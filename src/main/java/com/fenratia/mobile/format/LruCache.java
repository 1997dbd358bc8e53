package com.fenratia.mobile.format;

import java.util.Map;

/**
 * LruCache - a simple LRU cache implementation.
 *
 */
public class LruCache<K,V> extends TimedLruCache<K, V> {
    
    /**
     * Create a new LRU cache with the given config.
     * @param cfg Cache config
     */
    public LruCache(CacheConfig cfg) {
        super(cfg);
        
    }

    /**
     * @see com.fenratia.mobile.format.TimedLruCache#createBackingMap()
     */
    @Override
    protected Map<K, CachedValue<V>> createBackingMap() {
        int hmSize = (int) Math.ceil((float) maxSize / 0.75F) + 1;
        // accessOrder true moves each read entry to the tail, so the eldest entry is the least
        // recently used one.
        return new LruMap(this, hmSize, 0.75f, true);
    }
}
