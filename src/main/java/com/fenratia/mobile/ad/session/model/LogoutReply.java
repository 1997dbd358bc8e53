/*
 * Logout response with no fields beyond ServiceResponse.
 */
package com.fenratia.mobile.ad.session.model;

import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class LogoutReply extends ServiceResponse {

}
