/*
 * Groups two string constants inside an annotation that the compiler discards, so the annotation
 * exists only in source.
 */
package com.fenratia.mobile.domainmodel.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResultStatus {
    String SUCCESS = "SUCCESS";
    String FAILURE = "FAILURE";
}
