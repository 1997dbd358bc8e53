package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.summaryservice.GetAcctHeaderReply;
import schwab.mobile.account.summaryservice.GetSummaryReply;

/**
 * Decorator for SummaryService.
 */
public abstract class SummaryServiceDecorator implements ISummaryService {
	/**
	 * The decorated SummaryService instance.
	 */
	protected final ISummaryService decoratedService;
	
	/**
	 * Constructor for SummaryServiceDecorator instances
	 *
	 * @param decoratedService Summary service to decorate.
	 */
	public SummaryServiceDecorator(ISummaryService decoratedService) {
		// Set once. Subclasses call through it for uncached work.
		this.decoratedService = decoratedService;
	}

	/**
	 * Forwards call to decorated object.
	 */
	@Override
	public GetSummaryReply performGetSummary(boolean forceRefresh, final IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performGetSummary(forceRefresh, requestOwner);

	}

	/**
	 * Forwards call to decorated object.
	 */
	@Override
	public GetAcctHeaderReply performGetAccountHeader(
			String brkrAcctId, final IMomTransport.RequestOwner requestOwner) {
		// SummaryServiceCaching does not override this, so account headers are always fetched from
		// the decorated service.
		return decoratedService.performGetAccountHeader(brkrAcctId, requestOwner);
	}
	
	/**
	 * Forwards call to decorated object.
	 */
	@Override
	public void clearCache() {
		// SummaryServiceCaching overrides this and clears only its own cache without forwarding.
		decoratedService.clearCache();
	}
}
