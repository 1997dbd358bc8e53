package com.fenratia.mobile.jsbridge.js;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * {@link ExclusionStrategy} that excludes <em>any</em> field or class annotated with {@link SkipSerialization}.
 *
 */
public class SkipMarkedExclusionStrategy implements ExclusionStrategy {

    /**
     * Checks only the field's own annotation. A field whose declared type carries
     * SkipSerialization is dropped through shouldSkipClass instead.
     */
    @Override
    public boolean shouldSkipField(final FieldAttributes field) {
        // serialize out only those fields not annotated with @SkipSerialization
        return field.getAnnotation(SkipSerialization.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> klass) {
        // serialize out only those classes not annotated with @SkipSerialization
        return klass.getAnnotation(SkipSerialization.class) != null;
    }
}
