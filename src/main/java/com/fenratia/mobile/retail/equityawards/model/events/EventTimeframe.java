package com.fenratia.mobile.retail.equityawards.model.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
  A group of static timeframe strings used to communicate what period(s) various stock awards
  events fall into.
 */
@Retention (RetentionPolicy.SOURCE)
public @interface EventTimeframe {
    // no timeframe associated with item
    String NONE = "";

    // events happen today
    String TODAY = "today";

    // events happen at some point in the future
    String FUTURE = "future";

    // historical events
    String PAST = "past";
}
