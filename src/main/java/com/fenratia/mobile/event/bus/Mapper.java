package com.fenratia.mobile.event.bus;

public interface Mapper {

    boolean isValid();

    MappedValue map(Object objectToMap);

    void unmap(MappedValue mappedValue);

    /**
     * Abstract and empty, so map can return any subclass.
     */
    abstract class MappedValue {
        // No methods, no members; just a marker
    }
}
