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
     * Creates a new bounded queue holding at most maxSize items.
     *
     * @param maxSize the maximum number of items held.
     */
    public BoundedQueue(final int maxSize)
    {
        this.items = new ArrayDeque<T>();
        this.capacity = maxSize;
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
            // At capacity the oldest is removed first, so the size stays at capacity.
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
