package com.google.schwabgson.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retained at runtime so the fields carrying it can be read by reflection; it applies only to
 * fields.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Expose {
    /**
     * If {@code true} this field will be serialized, else this field is skipped during serialization.
     */
    boolean serialize() default true;

    /**
     * If {@code true} this field will be deserialized, else this field is skipped during
     * deserialization.
     */
    boolean deserialize() default true;
}
