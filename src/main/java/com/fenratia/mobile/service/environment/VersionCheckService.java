/*
 * Runs a version check by wrapping a fresh, empty GetEnvironmentRequest in a VersionCheckOperation
 * tied to the caller's request owner and handing it to the injected transport, whose reply is
 * returned unchanged.
 */
package com.fenratia.mobile.service.environment;

import com.google.inject.Inject;
import com.fenratia.mobile.service.environment.operation.VersionCheckOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.environment.environmentservice.GetEnvironmentRequest;
import schwab.mobile.environment.versioncheckservice.VersionCheckReply;

public class VersionCheckService
  implements IVersionCheckService
{
  private static final String TAG = VersionCheckService.class.getName();
  private final IMomTransport transport;

  @Inject
  public VersionCheckService(IMomTransport transport)
  {
    this.transport = transport;
  }

  public VersionCheckReply performVersionCheck(IMomTransport.RequestOwner requestOwner)
  {
    GetEnvironmentRequest request = new GetEnvironmentRequest();

    VersionCheckOperation operation = new VersionCheckOperation(request, requestOwner);
    // Uses the two-argument sendRequest with false, unlike the single-argument calls in the market
    // data services.
    return this.transport.sendRequest(operation, false);
  }
}
