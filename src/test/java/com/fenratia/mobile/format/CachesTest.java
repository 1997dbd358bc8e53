package com.fenratia.mobile.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenratia.mobile.common.AbstractExpiringCache.CachePolicy;
import com.fenratia.mobile.common.ExpiringLRUCache;

import java.util.Arrays;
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
    public void batchLookupHitsOnlyWhileEveryEntryIsLiveAndEntriesWithoutAKeyAreNotStored() {
        LruCache<String, String> cache = new LruCache<String, String>(new TimedLruCache.CacheConfig(60000, 10));
        String[] ids = { "k", "j" };
        // A miss sends the service to the server; its callback stores the replies by account id.
        assertNull(cache.getAllIfPresent(ids));
        cache.putAll(Arrays.asList(new TimedLruCache.ImmutableEntry<String, String>("k", "v1"),
                new TimedLruCache.ImmutableEntry<String, String>("j", "w1"),
                new TimedLruCache.ImmutableEntry<String, String>(null, "x")));
        assertEquals("v1", cache.getAllIfPresent(ids).get(0).getValue());
        assertEquals("w1", cache.getAllIfPresent(ids).get(1).getValue());
        assertNull(cache.getIfPresent(null));
        // One expired entry makes the whole lookup miss, so every id is loaded again.
        cache.putWithTime("k", "old", now() - 120000);
        assertNull(cache.getAllIfPresent(ids));
        assertNull(cache.getIfPresent("j"));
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
