/*
 * Declares the version check contract: a request owner goes in and a VersionCheckReply comes back,
 * with the service name and three action strings given as constants.
 */
package com.fenratia.mobile.service.environment;

import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.environment.versioncheckservice.VersionCheckReply;

public abstract interface IVersionCheckService
{
  public static final String SERVICE_NAME = "V";
  public static final String ACTION_NONE = "NONE";
  public static final String ACTION_OPTIONAL = "OPTIONAL";
  public static final String ACTION_UPDATE = "UPDATE";

  public abstract VersionCheckReply performVersionCheck(IMomTransport.RequestOwner requestOwner);
}
