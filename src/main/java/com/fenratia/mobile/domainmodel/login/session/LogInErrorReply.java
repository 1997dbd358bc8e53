/*
 * A login reply that carries only an Error, which is passed straight to the ServiceResponse
 * constructor.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class LogInErrorReply extends ServiceResponse {
  public LogInErrorReply(Error error) {
    super(error);
  }
}
