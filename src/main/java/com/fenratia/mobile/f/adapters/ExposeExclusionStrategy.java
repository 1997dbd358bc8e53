/*
 * Gson exclusion strategy that skips any field whose @Expose annotation has serialize or
 * deserialize set to false. Fields without @Expose are kept, and no class is ever skipped.
 */
package com.fenratia.mobile.f.adapters;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

import java.lang.annotation.Annotation;
import java.util.Collection;

/**
 * Skips fields annotated with @Expose unless both serialize and deserialize are true.
 *
 */
public class ExposeExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        Collection<Annotation> annotations = f.getAnnotations();

        for (Annotation annotation: annotations){
            if (annotation instanceof Expose){
                Expose expose = (Expose)annotation;
                // A field is kept only if both flags are true. For example, a field marked
                // @Expose(deserialize = false) is skipped wherever this strategy is registered.
                if (!(expose.serialize() && expose.deserialize())) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

}
