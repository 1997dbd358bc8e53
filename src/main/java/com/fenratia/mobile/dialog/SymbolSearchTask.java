/*
 * Service request that looks up symbols for the owning fragment's current query and routes the
 * answer back: a non-null result goes to showResults, and otherwise the error goes to the
 * fragment's handleError.
 */
package com.fenratia.mobile.dialog;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolLookupResponse;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.SymbolLookupClient;

class SymbolSearchTask extends ServiceRequest<SymbolLookupResponse> {

	final SymbolSearchFragment fragment;

	SymbolSearchTask(SymbolSearchFragment owner, String tag) {
		super(tag);
		this.fragment = owner;

	}

	@Override
	public void onResult(SymbolLookupResponse result, Error error) {

		if (result != null) {
			fragment.showResults(result);
		} else {
			fragment.handleError(error, result);
		}

	}

	@Override
	public void execute() {

		// The query is read when the request executes, not when it is constructed.
		new SymbolLookupClient().searchSymbols(getTag(), fragment.query, 99);

	}
};
