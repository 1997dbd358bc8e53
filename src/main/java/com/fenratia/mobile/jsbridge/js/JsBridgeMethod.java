package com.fenratia.mobile.jsbridge.js;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used to denote a method that is invoked via the JavaScript bridge.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsBridgeMethod {
	/**
	 * The method name.
	 */
	String name() default "";
	/**
	 * An alias for the method name.
	 */
	String alias() default "";
	/**
	 * The handler type.
	 */
	Class<?> handlerType();
}
