/*
 * Groups brand name string constants; SOURCE retention means the annotation itself never reaches
 * the compiled classes.
 */
package com.fenratia.mobile.event.bus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AppBrand {

    String retirementMobile = "RetirementMobile";
    String mercury = "Mercury";
    String optionsExpress = "OptionsExpress";
    String iip = "Iip";
    String sia = "Sia";
}
