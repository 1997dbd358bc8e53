/*
 * Runtime-retained marker for fields that carries one integer index, readable through reflection
 * on the field.
 */
package com.fenratia.mobile.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.FIELD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface FieldIndex {
	int index();
}
