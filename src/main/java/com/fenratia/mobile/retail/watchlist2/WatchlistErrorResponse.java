/*
 * Service response that carries only an error, which it passes to ServiceResponse.
 */
package com.fenratia.mobile.retail.watchlist2;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class WatchlistErrorResponse extends ServiceResponse {
	public WatchlistErrorResponse(Error error) {
		super(error);
	}
}
