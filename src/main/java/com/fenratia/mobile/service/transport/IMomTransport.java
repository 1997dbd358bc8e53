package com.fenratia.mobile.service.transport;

import com.fenratia.mobile.common.async.IAsyncProgressUpdate;
import com.fenratia.mobile.service.IMomOperation;
import com.fenratia.mobile.service.IMomStreamingOperation;
import com.fenratia.mobile.service.remotedeposit.operation.IRdcDepositOperation;

import schwab.mobile.common.Reply;

/**
 * Transport for MOM operations. Deposits additionally report upload progress through a listener.
 */
public interface IMomTransport extends ITransport {
    public static interface RequestOwner {
        // All clients must call setRequest with the request before sending a request.
        // If setRequest returns false do not continue.
        // If the caller needs to abort, it must call abort rather than cancelling the request.
        // isAborted tells the origin of an exception (i.e. IOException) - user cancel or transport failure.
        boolean setRequest(Object request);
        /**
         * BaseHttpTransport suppresses a failed request's IOException only when this returns true.
         */
        boolean isAborted();
        void abort();
    }

    <R extends Reply> R sendRequest(IMomOperation<R> op);

    <R extends Reply> R sendRequest(IMomOperation<R> op, boolean serializeBody);

    <R extends Reply> R sendDepositRequest(IRdcDepositOperation<R> op, CountingEntity.ProgressListener progressListener);
    
    <R extends Reply> R sendRequest(IMomStreamingOperation<R> op, IAsyncProgressUpdate progressListener);
}
