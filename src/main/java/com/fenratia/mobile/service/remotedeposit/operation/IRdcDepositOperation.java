/*
 * Adds front and back image bytes to the operation contract, so a deposit operation can carry them
 * alongside its request.
 */
package com.fenratia.mobile.service.remotedeposit.operation;

import com.fenratia.mobile.service.IMomOperation;

import schwab.mobile.common.Reply;

public interface IRdcDepositOperation<R extends Reply> extends IMomOperation<R> {
	byte[] getFrontImage();
	byte[] getBackImage();
}
