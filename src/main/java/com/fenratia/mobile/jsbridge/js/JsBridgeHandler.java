package com.fenratia.mobile.jsbridge.js;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used to denote that the annotated method handles an event of the JS bridge.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsBridgeHandler {
	/**
	 * The name of the event.
	 */
	String name() default "";
	/**
	 * The alias for the event name.
	 */
	String alias() default "";
	/**
	 * The handler type.
	 */
	Class<?> handlerType();
}
