/*
 * Pairs an error with the Calendar time it is stamped with. Both values are fixed at construction
 * and are only read afterwards.
 */
package com.fenratia.mobile.model;

import java.util.Calendar;

public class TimedError {

  private final com.fenratia.mobile.domainmodel.common.Error error;
  private final Calendar timestamp;

  public TimedError(com.fenratia.mobile.domainmodel.common.Error error, Calendar timestamp) {
    this.error = error;
    this.timestamp = timestamp;
  }

  public com.fenratia.mobile.domainmodel.common.Error getError() {
    return error;
  }

  public Calendar getTimestamp() {
    return timestamp;
  }
}
