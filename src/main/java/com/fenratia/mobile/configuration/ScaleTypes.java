/*
 * Price scale labels; ChartSettings uses linear when no saved settings exist.
 */
package com.fenratia.mobile.configuration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScaleTypes {
	String LINEAR = "Linear";
	String LOGARITHMIC = "Logarithmic";
}
