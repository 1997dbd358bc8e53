/*
 * Groups interval-unit names and an empty value as string constants inside an annotation type.
 * SOURCE retention removes any use of @IntervalType from class files, while the constants,
 * implicitly public static final, are inlined where they are used.
 */
package com.fenratia.mobile.marketdata.chart;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IntervalType {
    String minute = "Minute";
    String hour = "Hour";
    String day = "Day";
    String week = "Week";
    String month = "Month";
    String quarter = "Quarter";
    String year = "Year";
    String empty = "";
}
