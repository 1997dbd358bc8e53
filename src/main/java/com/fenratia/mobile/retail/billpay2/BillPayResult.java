/*
 * Wraps a MessagesResponse payload and an Error and passes both unchanged to the Result
 * superclass. Error here is the imported common type, not java.lang.Error.
 */
package com.fenratia.mobile.retail.billpay2;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.Result;

public class BillPayResult extends Result<MessagesResponse> {
	public BillPayResult(MessagesResponse payload, Error error) {
		super(payload, error);
	}
}
