/*
 * Service response that carries only an error, which it passes to ServiceResponse.
 */
package com.fenratia.mobile.retail.watchlist2;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class ErrorOnlyResponse extends ServiceResponse {
	public ErrorOnlyResponse(Error error) {
		super(error);
	}
}
