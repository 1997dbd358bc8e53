/*
 * Holds three one-letter code constants; the annotation has source-only retention and is absent at
 * run time.
 */
package com.fenratia.mobile.retail.equityawards.model.espp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlanCodes {
    String codeP = "P";
    String codeA = "A";
    String codeS = "S";
}
