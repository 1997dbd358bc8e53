/*
 * Stores values in a map, each with a millisecond timestamp, and treats any entry older than
 * expirationTime as absent. Reads return the stored value, or on a miss or expiry run a loader
 * supplied by the caller. A CacheUpdate loader yields one value plus a flag saying whether to
 * store it, and a CacheMultiUpdate loader yields a batch of pairs that are all stored. Writes go
 * through put(key, value, timestamp) and freshness checks through isExpired. Public methods
 * synchronize on the cache object, so a loader runs while the lock is held.
 */
package com.fenratia.mobile.common;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Callable;

public abstract class AbstractExpiringCache<K, V> {
    /**
     * Maximum age in milliseconds; an entry whose age exceeds this is expired.
     */
    protected final long                             expirationTime;
    protected final int                              cacheSize;
    /**
     * Set to the subclass backend during construction, and every read and write uses that map.
     */
    protected Map<K, CachedObject<V>>                cacheMap;

    protected static final float HASHTABLE_LOADFACTOR = 0.75f;

    static class CachedObject<V> extends Timestamped<V> {
        public CachedObject(V value, long updatedTimestamp) {
            super(value, updatedTimestamp);
        }
    }

    /**
     * Loaders return these, so the cache stores the loader's time rather than the time of
     * insertion.
     */
    public static class Timestamped<V> {
        protected final V value;
        protected final long timestamp;

        public Timestamped(V value, long timestamp) {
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
     * Immutable pair used for loader results and returned lists; setValue always throws.
     */
    public static class MapEntry<K, V> implements Entry<K, V> {
        private final K key;
        private final V value;
        
        public MapEntry(K key, V value) {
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

    public static class CachePolicy {
        private final long expirationTime;
        private final int cacheSize;
        
        public CachePolicy(long expirationTime, int cacheSize) {
            this.expirationTime = expirationTime;
            this.cacheSize = cacheSize;
        }

        public long getExpirationTime() {
            return expirationTime;
        }

        public int getCacheSize() {
            return cacheSize;
        }
    }

    /**
     * When shouldCache is false, the value is still handed back to the caller but is not stored,
     * and any existing entry for the key is removed.
     */
    public static class Cachable<V> {
        private final V value;
        private final boolean shouldCache;
        
        public Cachable(V value, boolean shouldCache) {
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
     * A null Cachable from getValue becomes a null result, which callers treat as nothing loaded;
     * otherwise the timestamp comes from getUpdatedTimestamp applied to the inner value.
     */
    public static abstract class CacheUpdate<V> implements Callable<Timestamped<Cachable<V>>> {
        @Override
        public final Timestamped<Cachable<V>> call() throws Exception {
            Timestamped<Cachable<V>> tsvalue;
            Cachable<V> value = getValue();
            if (value != null) {
                long timestamp = getUpdatedTimestamp(value.getValue());
                tsvalue = new Timestamped<>(value, timestamp);
            } else {
                tsvalue = null;
            }

            return tsvalue;
        }

        protected abstract Cachable<V> getValue() throws Exception;

        protected long getUpdatedTimestamp(V value) {
            return new Date().getTime();
        }
    }
    
    /**
     * getValues must return a non-null list, since its size is read first. When
     * getAllUpdatedTimestamp returns non-null, every pair gets that one time; getUpdatedTimestamp
     * is used per value only when it returns null, which the defaults shown never do.
     */
    public static abstract class CacheMultiUpdate<K, V> implements Callable<List<Entry<K, Timestamped<V>>>> {
        @Override
        public final List<Entry<K, Timestamped<V>>> call() throws Exception {
            List<Entry<K, V>> values = getValues();

            Long allTimestamp = getAllUpdatedTimestamp(values);
            long timestamp;
            List<Entry<K, Timestamped<V>>> tsvalues = new ArrayList<>(values.size());

            for (Entry<K, V> pairValue : values) {
                K key = pairValue.getKey();
                V value = pairValue.getValue();
                if (allTimestamp != null) {
                    timestamp = allTimestamp;
                } else {
                    timestamp = getUpdatedTimestamp(value);                    
                }
                tsvalues.add(new MapEntry<K, Timestamped<V>>(key, new Timestamped<>(value, timestamp)));
            }

            return tsvalues;
        }

        protected abstract List<Entry<K, V>> getValues() throws Exception;

        protected Long getAllUpdatedTimestamp(List<Entry<K, V>> values) {
            return new Date().getTime();
        }

        protected long getUpdatedTimestamp(V value) {
            return new Date().getTime();
        }
    }

    public AbstractExpiringCache(CachePolicy policy) {
        this.cacheSize = policy.getCacheSize();
        this.expirationTime = policy.getExpirationTime();

        // Sized so cacheSize entries fit at load factor 0.75 without rehashing; for cacheSize 30,
        // 30 / 0.75 = 40, plus 1 gives 41.
        int hashTableCapacity = (int) Math.ceil(cacheSize / HASHTABLE_LOADFACTOR) + 1;
        // Access-ordered, so removeEldestEntry drops the least recently accessed entry once size
        // exceeds cacheSize.
        cacheMap = new LinkedHashMap<K, CachedObject<V>>(hashTableCapacity, HASHTABLE_LOADFACTOR, true) {
            private static final long serialVersionUID = -4403802753373430993L;

            @Override
            protected boolean removeEldestEntry(Map.Entry<K, CachedObject<V>> eldest) {
                return size() > cacheSize;
            }
        };
        
        // The subclass map replaces the one just built, so capacity, ordering and eviction are
        // those of the backend. This runs inside the superclass constructor, before subclass field
        // initializers, so the override must not rely on subclass fields.
        cacheMap = getCacheMapBackend();
    }

    /**
     * An expired entry is removed during the lookup, so later reads miss it as well.
     */
    public synchronized V get(K key) {
        final CachedObject<V> cachedObject = cacheMap.get(key);
        V value = null;
        if (cachedObject != null) {
            if (!isExpired(cachedObject)) {
                value = cachedObject.getValue();
            } else {
                cacheMap.remove(key);
            }
        }
        return value;
    }

    /**
     * On a hit the loader is not called. On a miss the loaded value is returned whether or not it
     * is stored; a null loader result returns null and discards any expired entry left for the
     * key.
     */
    public synchronized V get(K key, CacheUpdate<V> update) throws Exception {
        final CachedObject<V> cachedObject = cacheMap.get(key);
        V value;
        if ((cachedObject != null) && !isExpired(cachedObject)) {
            value = cachedObject.getValue();
        } else {
            Timestamped<Cachable<V>> tsvalue = update.call();
            if (tsvalue != null) {
                Cachable<V> cachable = tsvalue.getValue();
                value = cachable.getValue();
                if (cachable.isShouldCache()) {
                    put(key, value, tsvalue.getTimestamp());
                } else {
                    cacheMap.remove(key);
                }
            } else {
                value = null;
                if (cachedObject != null) {
                    cacheMap.remove(key);                    
                }
            }
        }
        return value;
    }

    /**
     * Every pair in the batch is stored, not only the requested key. The method returns the loaded
     * value for key, or null if the batch omits it. Batch keys must be non-null because equals is
     * called on them.
     */
    public synchronized V get(K key, CacheMultiUpdate<K, V> update) throws Exception {
        final CachedObject<V> cachedObject = cacheMap.get(key);
        V value = null;
        if ((cachedObject != null) && !isExpired(cachedObject)) {
            value = cachedObject.getValue();
        } else {
            List<Entry<K, Timestamped<V>>> tsvalues = update.call();
            
            if (tsvalues != null) {
                for (Entry<K, Timestamped<V>> tspair : tsvalues) {
                    K tskey = tspair.getKey();
                    Timestamped<V> tsvalue = tspair.getValue();
                    V updateValue = tsvalue.getValue();
                    if (tskey.equals(key)) {
                        value = updateValue;
                    }
                    put(tskey, updateValue, tsvalue.getTimestamp());
                }
            } else {
                if (cachedObject != null) {
                    cacheMap.remove(key);
                }                
            }
        }
        return value;
    }

    /**
     * Answered from the cache only when every key is present and fresh; one miss or expiry
     * triggers a single batch load. An empty keys array returns an empty list without calling the
     * loader.
     */
    public synchronized List<Entry<K, V>> get(K[] keys, CacheMultiUpdate<K, V> update) throws Exception {
        boolean needToUpdate = false;
        List<Entry<K, V>> values = new ArrayList<>(keys.length);
        // check if all values are present in cache
        for (K key : keys) {
            final CachedObject<V> tsvalue = cacheMap.get(key);
            if ((tsvalue == null) || isExpired(tsvalue)) {
                needToUpdate = true;
                break;
            }
            values.add(new MapEntry<K, V>(key, tsvalue.getValue()));
        }

        if (needToUpdate) {
            List<Entry<K, Timestamped<V>>> tsvalues = update.call();
            if (tsvalues != null) {
                // After a load, the result holds exactly the loader's pairs in the loader's order,
                // which may leave out requested keys or add others.
                values = new ArrayList<>(tsvalues.size());
                for (Entry<K, Timestamped<V>> tspair : tsvalues) {
                    K key = tspair.getKey();
                    Timestamped<V> tsvalue = tspair.getValue();
                    V updateValue = tsvalue.getValue();
                    values.add(new MapEntry<K, V>(key, updateValue));
                    put(key, updateValue, tsvalue.getTimestamp());
                }
            } else {
                // A null batch makes the whole call return null, even for keys that were fresh.
                values = null;
            }
        }
        return values;
    }

    public synchronized V put(K key, V value) {
        long now = new Date().getTime();
        return put(key, value, now);
    }

    /**
     * Runs the loader even if a fresh entry exists. If the result is null or flagged not to cache,
     * the key is removed, and returnNewValue chooses between the loaded value (possibly null) and
     * the removed value.
     */
    public synchronized V put(K key, CacheUpdate<V> update, boolean returnNewValue) throws Exception {
        Timestamped<Cachable<V>> tsvalue = update.call();
        V newValue = null;
        if (tsvalue != null) {
            Cachable<V> cachable = tsvalue.getValue();
            newValue = cachable.getValue();
            if (cachable.isShouldCache()) {
                V oldValue = put(key, newValue, tsvalue.getTimestamp());
                
                return returnNewValue ? newValue : oldValue;
            }
        }
        final CachedObject<V> oldTsValue = cacheMap.remove(key);
        if (returnNewValue) {
            return newValue;
        }
        // Unlike put(key, value, timestamp), this returns the removed value even if it had already
        // expired.
        return oldTsValue != null ? oldTsValue.getValue() : null;
    }

    /**
     * Stores every pair the loader returns. The result refers only to key and is null when the
     * batch is null or omits key.
     */
    public synchronized V put(K key, CacheMultiUpdate<K, V> update, boolean returnNewValue) throws Exception {
        List<Entry<K, Timestamped<V>>> tsvalues = update.call();
        V value = null;
        if (tsvalues != null) {
            for (Entry<K, Timestamped<V>> tspair : tsvalues) {
                K tskey = tspair.getKey();
                Timestamped<V> tsvalue = tspair.getValue();
                V updateValue = tsvalue.getValue();
                V oldValue = put(tskey, updateValue, tsvalue.getTimestamp());
                if (tskey.equals(key)) {
                    value = returnNewValue ? updateValue : oldValue;
                }
            }
        }
        return value;
    }

    /**
     * For each loaded pair in loader order, the result holds either the new value or the previous
     * fresh value, which is null if there was none or it had expired.
     */
    public synchronized List<Entry<K, V>> put(CacheMultiUpdate<K, V> update, boolean returnNewValue) throws Exception {
        List<Entry<K, Timestamped<V>>> tsvalues = update.call();
        List<Entry<K, V>> values;
        if (tsvalues != null) {
            values = new ArrayList<>(tsvalues.size());
            for (Entry<K, Timestamped<V>> tspair : tsvalues) {
                K key = tspair.getKey();
                Timestamped<V> tsvalue = tspair.getValue();
                V updateValue = tsvalue.getValue();
                V oldValue = put(key, updateValue, tsvalue.getTimestamp());

                Object result = returnNewValue ? updateValue : oldValue;
                values.add(new MapEntry<K, V>(key, (V) result));
            }
        } else {
            values = null;
        }

        return values;
    }

    /**
     * Every write ends here. The previous entry is returned only while still fresh, and an expired
     * one yields null. The timestamp is used as given, so a timestamp older than expirationTime
     * makes the entry expired at once.
     */
    public synchronized V put(K key, V value, long updateTimestamp) {
        V oldValue = null;
        CachedObject<V> cachedObject = cacheMap.put(key, new CachedObject<>(value, updateTimestamp));
        if ((cachedObject != null) && !isExpired(cachedObject)) {
            oldValue = cachedObject.getValue();
        }
        return oldValue; 
    }

    public synchronized void clear() {
        cacheMap.clear();
    }

    private boolean isExpired(CachedObject<V> cachedObject) {
        long now = new Date().getTime();
        // The comparison is strict: with timestamp 1000 and expirationTime 500, the entry is fresh
        // at 1500 and expired at 1501.
        return (now - cachedObject.getTimestamp() > expirationTime);
    }
    protected abstract Map<K, CachedObject<V>> getCacheMapBackend();
}
