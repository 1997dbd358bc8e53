package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.account.domainmodel.GetMultipleAccountPositionsReply;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.positionsservice.GetPositionsReply;

/**
 * Decorator/abstract base for IPositionsService objects.
 * <p>
 * Provides shared functionality by forwarding method calls to the decorated object.  Override
 * selected methods where conditioning/decoration is desired.
 */
public abstract class PositionsServiceDecorator implements IPositionsService {
	/**
	 * Decorated object references.
	 */
	protected final IPositionsService decoratedService;
	
	/**
	 * Constructor for PositionsServiceDecorator base.
	 * 
	 * @param decorator Object being decorated.
	 */
	public PositionsServiceDecorator(final IPositionsService decorator) {
		// Set once. Subclasses send their uncached fetches through this reference.
		this.decoratedService = decorator;
	}

	/**
	 * Forwards call to decorator.
	 * 
	 * @see com.fenratia.mobile.service.account.IPositionsService#performGetPositions(java.lang.String, boolean, boolean, IMomTransport.RequestOwner)
	 */
	@Override
	public GetPositionsReply performGetPositions(
			String brkrAcctId, boolean prefetch, boolean forceRefresh, 
			final IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performGetPositions(brkrAcctId, prefetch, forceRefresh, requestOwner);
	}

	/**
	 * Forwards call to decorator.
	 * 
	 * @see com.fenratia.mobile.service.account.IPositionsService#performInternalGetMultipleAccountPositions(java.lang.String[], IMomTransport.RequestOwner)
	 */
	@Override
	public GetMultipleAccountPositionsReply performInternalGetMultipleAccountPositions(final String[] brkrAcctIds,
			final IMomTransport.RequestOwner requestOwner) {
		// PositionsServiceCaching does not override this, so its batch fetches reach the decorated
		// service through here, uncached.
		return decoratedService.performInternalGetMultipleAccountPositions(brkrAcctIds, requestOwner);
	}

	/**
	 * Forwards call to decorator.
	 * 
	 * @see com.fenratia.mobile.service.account.IPositionsService#clearCache()
	 */
	@Override
	public void clearCache() {
		// PositionsServiceCaching overrides this and clears only its own cache. It does not
		// forward the call.
		decoratedService.clearCache();
	}
}
