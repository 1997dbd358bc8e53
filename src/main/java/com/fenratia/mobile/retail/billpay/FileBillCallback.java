/*
 * Turns the reply of the ebill filing call into a BillPayResult. The success hook pairs the
 * MessagesResponse with a null error, and the general hook pairs it with whatever Error the
 * ResponseHandler base passes in.
 */
package com.fenratia.mobile.retail.billpay;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ResponseHandler;
import com.fenratia.mobile.retail.billpay2.BillPayResult;
import com.fenratia.mobile.retail.billpay2.MessagesResponse;

final class FileBillCallback extends ResponseHandler<MessagesResponse> {

    @Override
    protected Object buildSuccessEvent(MessagesResponse response) {
        return new BillPayResult(response, null);
    }

    @Override
    protected Object buildEvent(MessagesResponse response, Error error) {
        return new BillPayResult(response, error);
    }

}
