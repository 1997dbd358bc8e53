/*
 * A size-bounded cache whose entries expire after a time-to-live: each entry keeps its value with
 * a timestamp, and a read treats an entry older than ttlMillis as absent. Lookups fall back to a
 * SingleLoader or BatchLoader, which stamp loaded values with a time, and every write goes through
 * putWithTime. The map actually used comes from the subclass's createBackingMap, called inside the
 * constructor. Each public instance method is synchronized on the cache, so a loader runs while
 * the lock is held and blocks other callers until it returns.
 */
package com.fenratia.mobile.format;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Callable;

public abstract class TimedLruCache<K, V> {

    protected static final float LOAD_FACTOR = 0.75F;

    /**
     * Carries the time-to-live in milliseconds and the entry limit into the constructor.
     */
    public static class CacheConfig {
        private final long ttlMillis;
        private final int maxSize;

        public CacheConfig(long ttlMillis, int maxSize) {
            this.ttlMillis = ttlMillis;
            this.maxSize = maxSize;
        }

        public long getTtlMillis() {
            return ttlMillis;
        }

        public int getMaxSize() {
            return maxSize;
        }
    }

    /**
     * Read by BoundedLinkedMap on every insert to decide whether to evict.
     */
    protected final int maxSize;
    protected final long ttlMillis;

    protected Map<K, CachedValue<V>> map;

    /**
     * Called from the base constructor, before the subclass's own field initializers have run, so
     * an implementation cannot rely on those fields here.
     */
    protected abstract Map<K, CachedValue<V>> createBackingMap();

    public TimedLruCache(CacheConfig config) {
        this.maxSize = config.getMaxSize();
        this.ttlMillis = config.getTtlMillis();

        // Sized so that maxSize entries fit under the load factor without a rehash; for example
        // maxSize 100 gives 1 + ceil(100 / 0.75) = 1 + 134 = 135.
        int approxCapacity = 1 + (int) Math.ceil(maxSize / LOAD_FACTOR);
        this.map = new BoundedLinkedMap(this, approxCapacity, LOAD_FACTOR, true);

        // the subclass supplies the map actually used
        this.map = createBackingMap();
    }

    /**
     * Returns null for a missing or expired key and evicts the expired entry; a cached null value
     * also reads as null, so the two cases look the same to the caller.
     */
    public synchronized V getIfPresent(K k) {
        V value = null;
        CachedValue<V> cachedValue = map.get(k);
        if (cachedValue != null) {
            if (isExpired(cachedValue)) {
                map.remove(k);
            } else {
                value = cachedValue.getValue();
            }
        }
        return value;
    }

    /**
     * The loader runs only on a miss or expiry. A null load drops any stale entry and returns
     * null; a result marked not to cache is returned but its key is removed.
     */
    public synchronized V getOrLoad(K k, SingleLoader<V> loader) {
        V value = null;
        CachedValue<V> cachedValue = map.get(k);
        if (cachedValue == null || isExpired(cachedValue)) {
            TimestampedValue<LoadResult<V>> timestampedValue = loader.loadWithTimestamp();
            if (timestampedValue != null) {
                LoadResult<V> result = timestampedValue.getValue();
                value = result.getValue();
                if (result.isShouldCache()) {
                    putWithTime(k, value, timestampedValue.getTimestamp());
                } else {
                    map.remove(k);
                }
            } else {
                if (cachedValue != null) {
                    map.remove(k);
                }
            }
        } else {
            value = cachedValue.getValue();
        }
        return value;
    }

    /**
     * On a miss the whole batch is cached, and only the entry whose key equals k is returned, so a
     * batch without k yields null. A null key in the batch throws at the equals call.
     */
    public synchronized V getOrLoadBatch(K k, BatchLoader<K, V> loader) {
        V returnValue = null;
        CachedValue<V> cachedValue = map.get(k);
        if (cachedValue == null || isExpired(cachedValue)) {
            List<Entry<K, TimestampedValue<V>>> result = loader.loadWithTimestamps();
            if (result != null) {
                for (Entry<K, TimestampedValue<V>> entry : result) {
                    K entryKey = entry.getKey();
                    TimestampedValue<V> entryValue = entry.getValue();
                    V value = entryValue.getValue();
                    if (entryKey.equals(k)) {
                        returnValue = value;
                    }
                    putWithTime(entryKey, value, entryValue.getTimestamp());
                }
            } else {
                if (cachedValue != null) {
                    map.remove(k);
                }
            }
        } else {
            returnValue = cachedValue.getValue();
        }
        return returnValue;
    }

    /**
     * All or nothing: if any key is missing or expired, the partial hits are discarded and the
     * loader's list is returned in full, even if it holds keys other than those asked for. For
     * example keys {a, b} with a fresh and b expired returns exactly what the loader gives.
     */
    public synchronized List<Map.Entry<K, V>> getAllOrLoad(K[] keys, BatchLoader<K, V> loader) {
        boolean allPresent = true;
        List<Entry<K, V>> results = new ArrayList<Entry<K, V>>(keys.length);
        for (K k : keys) {
            CachedValue<V> cachedValue = map.get(k);
            if (cachedValue == null || isExpired(cachedValue)) {
                allPresent = false;
                break;
            }
            results.add(new TimedLruCache.ImmutableEntry<K, V>(k, cachedValue.getValue()));
        }
        if (!allPresent) {
            List<Entry<K, TimestampedValue<V>>> result = loader.loadWithTimestamps();
            if (result != null) {
                results = new ArrayList<Entry<K, V>>(result.size());
                for (Entry<K, TimestampedValue<V>> entry : result) {
                    K entryKey = entry.getKey();
                    TimestampedValue<V> entryValue = entry.getValue();
                    V value = entryValue.getValue();
                    results.add(new TimedLruCache.ImmutableEntry<K, V>(entryKey, value));
                    putWithTime(entryKey, value, entryValue.getTimestamp());
                }
            } else {
                results = null;
            }
        }
        return results;
    }

    /**
     * If any key is missing or expired, every requested key is removed, fresh ones included, and
     * null is returned; for example {a, b} with only a fresh evicts a as well.
     */
    public synchronized List<Map.Entry<K, V>> getAllIfPresent(K[] keys) {
        boolean allPresent = true;
        List<Entry<K, V>> results = new ArrayList<Entry<K, V>>(keys.length);
        for (K k : keys) {
            CachedValue<V> cachedValue = map.get(k);
            if (cachedValue == null || isExpired(cachedValue)) {
                allPresent = false;
                break;
            }
            results.add(new TimedLruCache.ImmutableEntry<K, V>(k, cachedValue.getValue()));
        }
        if (!allPresent) {
            for (K k : keys) {
                map.remove(k);
            }
            results.clear();
            results = null;
        }
        return results;
    }

    /**
     * Stamps with the current time and returns the previous value only if it had not expired.
     */
    public synchronized V put(K k, V v) {
        return putWithTime(k, v, new Date().getTime());
    }

    /**
     * Always runs the loader, whatever is cached. When the result is cached, returnLoaded picks
     * the new value or the previous unexpired one; otherwise the key is removed and the removed
     * value is returned even if it had expired.
     */
    public synchronized V getOrLoadOption(K k, SingleLoader<V> loader, boolean returnLoaded) {
        TimestampedValue<LoadResult<V>> timestampedResult = loader.loadWithTimestamp();
        V newValue = null;
        V oldValue = null;
        if (timestampedResult != null) {
            LoadResult<V> result = timestampedResult.getValue();
            newValue = result.getValue();
            if (result.isShouldCache()) {
                oldValue = putWithTime(k, newValue, timestampedResult.getTimestamp());
                return returnLoaded ? newValue : oldValue;
            }
        }
        CachedValue<V> removedValue = map.remove(k);
        return returnLoaded ? newValue : (removedValue != null ? removedValue.getValue() : null);
    }

    /**
     * Always loads and caches the whole batch; returns the value loaded for k or the value it
     * replaced, and null when the batch has no entry for k.
     */
    public synchronized V getOrLoadBatchOption(K k, BatchLoader<K, V> loader, boolean returnLoaded) {
        List<Entry<K, TimestampedValue<V>>> results = loader.loadWithTimestamps();
        V loadedValue = null;
        V oldValue = null;
        if (results != null) {
            for (Entry<K, TimestampedValue<V>> entry : results) {
                K entryKey = entry.getKey();
                TimestampedValue<V> entryValue = entry.getValue();
                V value = entryValue.getValue();
                V previousValue = putWithTime(entryKey, value, entryValue.getTimestamp());
                if (entryKey.equals(k)) {
                    loadedValue = value;
                    oldValue = previousValue;
                }
            }
        }
        return returnLoaded ? loadedValue : oldValue;
    }

    /**
     * Stores through put, so entries are stamped with the current time rather than the loader's
     * timestamps; each returned entry pairs the key with its loaded value or the value it
     * replaced.
     */
    public synchronized List<Map.Entry<K, V>> loadAllOption(BatchLoader<K, V> loader, boolean returnLoaded) {
        List<Entry<K, TimestampedValue<V>>> results = loader.loadWithTimestamps();
        List<Map.Entry<K, V>> returnValues = null;
        if (results != null) {
            returnValues = new ArrayList<Entry<K, V>>(results.size());
            for (Entry<K, TimestampedValue<V>> entry : results) {
                K key = entry.getKey();
                TimestampedValue<V> tsv = entry.getValue();
                V value = tsv.getValue();
                V oldValue = put(key, value);
                returnValues.add(new TimedLruCache.ImmutableEntry<K, V>(key, returnLoaded ? value : oldValue));
            }
        }
        return returnValues;
    }

    /**
     * One timestamp covers the whole list; entries with a null key are skipped and the same list
     * is returned.
     */
    public synchronized <E extends Map.Entry<K, V>> List<E> putAll(List<E> entries) {
        long putTime = new Date().getTime();
        if (entries != null) {
            for (Map.Entry<K, V> e : entries) {
                K k = e.getKey();
                if (k != null) {
                    putWithTime(k, e.getValue(), putTime);
                }
            }
        }
        return entries;
    }

    /**
     * The timestamp may lie in the past, so an entry can be stale from the start: with ttlMillis
     * 60000 and a timestamp 70000 ms old, the next read treats it as expired.
     */
    public synchronized V putWithTime(K k, V v, long timestamp) {
        CachedValue<V> newValue = new CachedValue<V>(v, timestamp);
        CachedValue<V> existing = map.put(k, newValue);
        return existing != null && !isExpired(existing) ? existing.getValue() : null;
    }

    public synchronized void clear() {
        map.clear();
    }

    /**
     * Strictly greater than: with ttlMillis 1000, an age of 1000 ms is still fresh and 1001 ms has
     * expired.
     */
    private boolean isExpired(CachedValue<V> value) {
        return new Date().getTime() - value.getTimestamp() > ttlMillis;
    }

    /**
     * call() hands back the timestamped result, so a loader can be submitted wherever a Callable
     * is taken.
     */
    public static abstract class SingleLoader<V> implements Callable {

        public Object call() {
            return loadWithTimestamp();
        }

        /**
         * A null load result gives null, which getOrLoad and getOrLoadOption treat as a failed
         * load.
         */
        public final TimestampedValue<LoadResult<V>> loadWithTimestamp() {
            LoadResult<V> loadResult = load();
            if (loadResult != null) {
                long timestamp = valueTimestamp(loadResult.getValue());
                return new TimedLruCache.TimestampedValue<LoadResult<V>>(loadResult, timestamp);
            }
            return null;
        }

        /**
         * Defaults to the load time; override to stamp a value with a time it carries itself.
         */
        protected long valueTimestamp(V value) {
            return new Date().getTime();
        }

        protected abstract LoadResult<V> load();
    }

    public static abstract class BatchLoader<K, V> implements Callable {

        public Object call() {
            return loadWithTimestamps();
        }

        /**
         * A non-null batchTimestamp stamps every entry alike; valueTimestamp is used per entry
         * only when it returns null. loadEntries must not return null, since its size is read at
         * once.
         */
        public final List<Map.Entry<K, TimestampedValue<V>>> loadWithTimestamps() {
            List<Map.Entry<K, V>> entries = loadEntries();
            Long timestamp = batchTimestamp(entries);
            List<Map.Entry<K, TimestampedValue<V>>> result = new ArrayList<Map.Entry<K, TimestampedValue<V>>>(entries.size());
            for (Map.Entry<K, V> entry : entries) {
                K k = entry.getKey();
                V v = entry.getValue();
                long tsv = timestamp != null ? timestamp : valueTimestamp(v);
                result.add(new TimedLruCache.ImmutableEntry<K, TimestampedValue<V>>(k, new TimestampedValue<V>(v, tsv)));
            }
            return result;
        }

        protected Long batchTimestamp(List<Entry<K, V>> entries) {
            return new Date().getTime();
        }

        protected long valueTimestamp(V value) {
            return new Date().getTime();
        }

        protected abstract List<Map.Entry<K, V>> loadEntries();
    }

    /**
     * Marks values stored in the map; it adds nothing to TimestampedValue.
     */
    static class CachedValue<V> extends TimestampedValue<V> {

        public CachedValue(V value, long timestamp) {
            super(value, timestamp);
        }
    }

    public static class TimestampedValue<V> {
        protected final V value;
        protected final long timestamp;

        public TimestampedValue(V value, long timestamp) {
            this.value = value;
            this.timestamp = timestamp;
        }

        public V getValue() {
            return value;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * shouldCache false lets a loader return a value without storing it; getOrLoad then also drops
     * any old entry for the key.
     */
    public static class LoadResult<V> {
        private final V value;
        private final boolean shouldCache;

        public LoadResult(V value, boolean shouldCache) {
            this.value = value;
            this.shouldCache = shouldCache;
        }

        public V getValue() {
            return value;
        }

        public boolean isShouldCache() {
            return shouldCache;
        }
    }

    /**
     * Read-only pair for results and loader output; setValue always throws, and equals is
     * inherited from Object, so entries compare by identity.
     */
    public static class ImmutableEntry<K, V> implements Map.Entry<K, V> {

        private final K key;
        private final V value;

        public ImmutableEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V object) {
            throw new UnsupportedOperationException();
        }
    }
}
