/*
 * Backs LruCache with a LinkedHashMap that drops its eldest entry once its size exceeds the owning
 * cache's maxSize; LruCache builds it in access order, so reads refresh recency.
 */
package com.fenratia.mobile.format;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LruMap -- A LinkedHashMap implementation used for the LRU cache.
 *
 */
class LruMap extends LinkedHashMap {

    private static final long serialVersionUID = -4403802753373430993L;
    final LruCache cache;

    LruMap(LruCache cache, int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
        this.cache = cache;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        // Runs after each insert: with maxSize 10, adding an eleventh key gives size 11 > 10, so
        // the eldest entry is removed.
        return size() > cache.maxSize;
    }
}
