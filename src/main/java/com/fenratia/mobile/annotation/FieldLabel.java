package com.fenratia.mobile.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so reflection can read it, and allowed on fields only. required and optional
 * default to false.
 */
@Target({ ElementType.FIELD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface FieldLabel {
	String label() default "";
	boolean required() default false;
	/** The same extra key under its other names; the first non-empty of label, key, value is used. */
	String key() default "";
	boolean optional() default false;
	String value() default "";
}
