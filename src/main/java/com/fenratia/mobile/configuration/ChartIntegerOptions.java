/*
 * Named integer constants for the first five options, counted from zero.
 */
package com.fenratia.mobile.configuration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChartIntegerOptions {
	int FIRST = 0;
	int SECOND = 1;
	int THIRD = 2;
	int FOURTH = 3;
	int FIFTH = 4;
}
