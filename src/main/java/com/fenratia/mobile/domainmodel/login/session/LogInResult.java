/*
 * Binds the generic Result to LogInReply and passes the reply and an Error to its constructor.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.Result;

public class LogInResult extends Result<LogInReply>
{
  public LogInResult(LogInReply value, Error error) {
    super(value, error);
  }
}
