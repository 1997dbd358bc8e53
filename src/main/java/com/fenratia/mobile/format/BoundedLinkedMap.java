/*
 * A LinkedHashMap that drops its eldest entry whenever an insert pushes the size past the owning
 * TimedLruCache's maxSize; with access order on, the eldest entry is the least recently accessed.
 */
package com.fenratia.mobile.format;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
class BoundedLinkedMap extends LinkedHashMap {
    /**
     * Unique string resource names ensure that each label stays distinct, and each label lookup is
     * resolved through its name.
     */
    private static final long serialVersionUID = -4403802753373430993L;

    final TimedLruCache owner;

    @SuppressWarnings("unchecked")
    BoundedLinkedMap(TimedLruCache owner, int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
        this.owner = owner;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > owner.maxSize;
    }
}
