/*
 * Holds the fixed status strings an award can carry, with a source-only annotation to tag where
 * they are expected.
 */
package com.fenratia.mobile.retail.equityawards.model.award;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class for defining the award status constants
 */
public class AwardStatus {
    /**
     * Dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AwardStatusDef {}

    public static final String PENDING = "Pending";
    public static final String ACCEPTED = "Accepted";
    public static final String REJECTED = "Rejected";
    public static final String EMPTY = "--";
}
