package com.fenratia.mobile.event.bus;

import com.fenratia.mobile.domainmodel.common.Error;

/**
 * Holds a response value and an optional error.
 *
 * @param <T> The response value type
 */
public abstract class Result<T> {

    /**
     * hasError depends only on this field. A null error counts as success even when value is also
     * null.
     */
    private Error error = null;
    private T value;

    /**
     * Both arguments may be null. The class is abstract, so callers build a subclass.
     */
    public Result(T value, Error error) {
        this.value = value;
        this.error = error;
    }

    /**
     * Get the error of the result if there is one.
     *
     * @return The error of the result if there is one, or {@code null}
     */
    public Error getError() {

        return this.error;
    }

    /**
     * Whether the result contains an error.
     *
     * @return Whether the result contains an error
     */
    public boolean hasError() {

        return (this.error != null);
    }

    /**
     * Get the response value of the result.
     *
     * @return The response value of the result, or {@code null}
     */
    public T getValue() {

        return this.value;
    }
}
