/*
 * Reply to recording terms and conditions, with no fields beyond ServiceResponse.
 */
package com.fenratia.mobile.ad.session.model;

import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;

public class TermsAndConditionsReply extends ServiceResponse implements Serializable {

}
