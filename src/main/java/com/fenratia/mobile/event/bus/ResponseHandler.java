package com.fenratia.mobile.event.bus;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.events.EventBusHelper;
import com.fenratia.mobile.service.core.http.ServiceResult;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Untagged Retrofit callback: turns the outcome into an event and posts it, sticky, on the event
 * bus, so a StickyEventWaiter that registers late still gets it.
 *
 * @param <T> the reply type
 */
public abstract class ResponseHandler<T> implements Callback<T> {

    @Override
    public void success(T data, Response response) {
        Error error = new ServiceResult<T>(data).getError();
        EventBusHelper.getInstance().postSticky(error == null ? buildSuccessEvent(data) : buildEvent(data, error));
    }

    @Override
    public void failure(RetrofitError failure) {
        EventBusHelper.getInstance().postSticky(buildEvent(null, ResponseCallback.toError(failure)));
    }

    protected abstract Object buildSuccessEvent(T data);

    protected abstract Object buildEvent(T data, Error error);
}
