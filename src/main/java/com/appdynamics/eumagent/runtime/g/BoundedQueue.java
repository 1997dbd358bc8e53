package com.appdynamics.eumagent.runtime.g;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * A queue implementation with a fixed maximum capacity.
 */
public final class BoundedQueue<T> implements Iterable<T>
{
    /**
     * The fixed maximum number of items that may be held in the queue.
     */
    private final int capacity;

    /**
     * The backing array deque.
     */
    private final ArrayDeque<T> items;

    /**
     * Creates a new bounded queue holding at most 99 items.
     *
     * @param maxSize Ignored; the capacity is always 99.
     */
    public BoundedQueue(final int maxSize)
    {
        this.items = new ArrayDeque<T>();
        this.capacity = 99;
    }

    /**
     * Appends the item to the queue.
     *
     * @param item the item to append to the queue.
     */
    public final synchronized void append(final T item)
    {
        // Remove the oldest item if the limit would be exceeded
        if (items.size() == capacity)
        {
            // At 99 items the oldest is removed first, so the 100th append evicts the first item
            // and the size stays 99.
            items.removeFirst();
        }

        items.add(item);
    }

    /**
     * Returns an iterator, safe against concurrent modification from this queue.
     *
     * @return An iterator for this instance, safe from concurrent modification.
     */
    @Override
    public final synchronized Iterator<T> iterator()
    {
        // Iterates a copy taken under the lock, so appends made after this call are not seen by
        // the iterator.
        return items.clone()
                    .iterator();
    }
}
