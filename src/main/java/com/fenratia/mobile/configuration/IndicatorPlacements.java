/*
 * Placement labels that ChartSettings checks to route an entry to its upper or lower list.
 */
package com.fenratia.mobile.configuration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IndicatorPlacements {
	String UPPER_INDICATOR = "Upper Indicator";
	String LOWER_INDICATOR= "Lower Indicator";
}
