/*
 * Transport that takes a typed operation and returns its reply type, on top of the shared
 * transport contract.
 */
package com.fenratia.mobile.service.transport;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.wsod.WsodReply;

public interface IWsodTransport extends ITransport {
    <R extends WsodReply> R sendRequest(AbstractWsodOperation<R> op);
}
