/*
 * Pair of ints with no setters, value-based equality and a matching hash, which lets it serve as a
 * map key.
 */
package com.fenratia.mobile.services.common;

import com.fenratia.mobile.util.EqualityUtil;
import com.fenratia.mobile.util.HashCodeUtil;

import java.io.Serializable;

/**
 * Pair of ints usable as a key.
 */
public class IntPair implements Serializable {
    /**
     * Fixed serialization id; changing it makes pairs serialized earlier unreadable.
     */
    private static final long VERSION_ID = 5990380444242838740L;
    private static final long serialVersionUID = VERSION_ID;
    private int first;
    private int second;

    public IntPair() {
        // The default pair is (1, 4).
        this(1, 4);
    }

    /**
     * serviceId is stored as first and messageOptions as second.
     */
    public IntPair(int serviceId, int messageOptions) {
        first = serviceId;
        second = messageOptions;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;

        if (this == obj) {
            result = true;
        } else if (!(obj instanceof IntPair)) {
            result = false;
        } else {
            IntPair pair = (IntPair) obj;

            // Both components must match in position, so (1, 4) does not equal (4, 1).
            if (!EqualityUtil.areEqual(first, pair.first) || !EqualityUtil.areEqual(second, pair.second)) {
                result = false;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Combines 23 with first, then that result with second. These are the same two fields
        // equals compares, so equal pairs produce equal hashes.
        return HashCodeUtil.combine(HashCodeUtil.combine(23, first), second);
    }

}
