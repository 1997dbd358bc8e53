package com.fenratia.mobile.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenratia.mobile.common.AbstractExpiringCache.CachePolicy;
import com.fenratia.mobile.common.ExpiringLRUCache;

import java.util.Date;

import org.junit.Test;

/**
 * The service caches (positions, balances, cost basis) hand out an entry only while it is younger
 * than the time to live, and drop the least recently used entry when full.
 */
public class CachesTest {

    private static long now() {
        return new Date().getTime();
    }

    @Test
    public void lruCacheExpiresEntriesOlderThanTheirTimeToLive() {
        LruCache<String, String> cache = new LruCache<String, String>(new TimedLruCache.CacheConfig(60000, 10));
        cache.put("fresh", "a");
        cache.putWithTime("stale", "b", now() - 120000);

        assertEquals("a", cache.getIfPresent("fresh"));
        assertNull(cache.getIfPresent("stale"));
        // Replacing an expired entry reports no previous value.
        assertNull(cache.putWithTime("stale", "c", now()));
        assertEquals("c", cache.getIfPresent("stale"));
    }

    @Test
    public void lruCacheEvictsTheLeastRecentlyUsedEntryWhenFull() {
        LruCache<String, String> cache = new LruCache<String, String>(new TimedLruCache.CacheConfig(60000, 2));
        cache.put("a", "1");
        cache.put("b", "2");
        cache.getIfPresent("a");
        cache.put("c", "3");

        assertEquals("1", cache.getIfPresent("a"));
        assertNull(cache.getIfPresent("b"));
        assertEquals("3", cache.getIfPresent("c"));
    }

    @Test
    public void loaderRunsOnlyOnMissOrExpiryAndUncachableResultsAreNotStored() {
        LruCache<String, String> cache = new LruCache<String, String>(new TimedLruCache.CacheConfig(60000, 10));
        final int[] loads = { 0 };
        TimedLruCache.SingleLoader<String> loader = new TimedLruCache.SingleLoader<String>() {
            @Override
            protected TimedLruCache.LoadResult<String> load() {
                loads[0]++;
                return new TimedLruCache.LoadResult<String>("v" + loads[0], loads[0] < 3);
            }
        };
        assertEquals("v1", cache.getOrLoad("k", loader));
        assertEquals("v1", cache.getOrLoad("k", loader));
        cache.putWithTime("k", "old", now() - 120000);
        assertEquals("v2", cache.getOrLoad("k", loader));
        cache.clear();
        assertEquals("v3", cache.getOrLoad("k", loader));
        assertNull(cache.getIfPresent("k"));
    }

    @Test
    public void expiringLruCacheExpiresAndBoundsLikeTheServiceCache() {
        ExpiringLRUCache<String, String> cache = new ExpiringLRUCache<String, String>(new CachePolicy(60000, 2));
        cache.put("a", "1");
        cache.put("old", "x", now() - 60001);
        assertNull(cache.get("old"));

        cache.put("b", "2");
        cache.get("a");
        cache.put("c", "3");
        assertEquals("1", cache.get("a"));
        assertNull(cache.get("b"));
        assertEquals("3", cache.get("c"));
    }
}
