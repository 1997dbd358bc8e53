/*
 * Adds Serializable to ServiceResponse with no state, and its implicit constructor needs a
 * no-argument ServiceResponse constructor.
 */
package com.fenratia.mobile.domainmodel.login.session;

import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;

public class BaseSerializableReply extends ServiceResponse implements Serializable {}
