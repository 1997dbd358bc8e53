package com.fenratia.mobile.equityawards.viewmodel.information;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Enumeration for status message severities.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Severity {
    /**
     * The information message.
     */
    int INFORMATION = 0;
    /**
     * The warning message.
     */
    int WARNING = 1;
    /**
     * The error message.
     */
    int ERROR = 2;
    /**
     * The success message.
     */
    int SUCCESS = 3;
}
