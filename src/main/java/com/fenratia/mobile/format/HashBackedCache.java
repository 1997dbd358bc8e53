package com.fenratia.mobile.format;

import java.util.HashMap;
import java.util.Map;

/**
 * HashBackedCache - simple cache implementation backed by a standard HashMap with a max size.
 *
 */
public class HashBackedCache<K,V> extends TimedLruCache<K, V> {
    
    /**
     * Create a new cache;
     * @param cfg Cache config
     */
    public HashBackedCache(CacheConfig cfg) {
        super(cfg);
        
    }

     /**
     * @see com.fenratia.mobile.format.TimedLruCache#createBackingMap()
     */
    @Override
    protected Map<K, CachedValue<V>> createBackingMap() {
        // Sized to maxSize / 0.75 plus one so maxSize entries fit without a rehash; a maxSize of
        // 100 gives capacity 135.
        int hmSize = (int) Math.ceil((float) maxSize / 0.75F) + 1;
        // The load factor must stay the 0.75 used in the sizing above.
        return new HashMap<K, CachedValue<V>>(hmSize, 0.75f);
    }
}
