/*
 * Holds two one-letter code constants; source-only retention means the annotation itself is absent
 * from compiled classes.
 */
package com.fenratia.mobile.retail.equityawards.model.espp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EnrollmentCodes {
    String codeW = "W";
    String codeE = "E";
}
