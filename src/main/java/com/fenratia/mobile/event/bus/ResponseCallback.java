package com.fenratia.mobile.event.bus;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.service.core.ErrorCodes;
import com.fenratia.mobile.service.core.http.ServiceResult;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Retrofit callback that hands a reply to the ServiceRequest with the same tag. toEvent may
 * replace the reply (or return an Error); a ServiceResponse carrying an Error reaches the request
 * as that error.
 *
 * @param <T> the reply type
 */
public class ResponseCallback<T> implements Callback<T> {

    protected String requestTag;

    public ResponseCallback() {
    }

    public ResponseCallback(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public void success(T data, Response response) {
        Object event = toEvent(data);
        if (event instanceof Error) {
            ServiceRequest.deliver(requestTag, null, (Error) event);
        } else {
            ServiceRequest.deliver(requestTag, event, new ServiceResult<Object>(event).getError());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ServiceRequest.deliver(requestTag, null, toError(error));
    }

    /**
     * Runs on the HTTP thread before delivery. Returns the reply unchanged unless overridden.
     */
    protected Object toEvent(T data) {
        return data;
    }

    /**
     * Maps a failed call to the error codes the screens know: timeout -5, unknown host -6, other
     * I/O -3, an HTTP status other than 200 to the error in its body or else -4, an unreadable body
     * -2, anything else -1.
     */
    public static Error toError(RetrofitError failure) {
        if (failure == null) {
            return new Error(ErrorCodes.CODE_NEG_1, null);
        }
        switch (failure.getKind()) {
            case NETWORK:
                if (failure.getCause() instanceof SocketTimeoutException) {
                    return new Error(ErrorCodes.CODE_NEG_5, failure.getMessage());
                }
                if (failure.getCause() instanceof UnknownHostException) {
                    return new Error(ErrorCodes.CODE_NEG_6, failure.getMessage());
                }
                return new Error(ErrorCodes.CODE_NEG_3, failure.getMessage());
            case HTTP:
                Error error = bodyError(failure);
                return (error != null) ? error : new Error(ErrorCodes.CODE_NEG_4,
                        failure.getResponse().getStatus() + " " + failure.getResponse().getReason());
            case CONVERSION:
                return new Error(ErrorCodes.CODE_NEG_2, failure.getMessage());
            default:
                return new Error(ErrorCodes.CODE_NEG_1, failure.getMessage());
        }
    }

    private static Error bodyError(RetrofitError failure) {
        try {
            ServiceResponse reply = (ServiceResponse) failure.getBodyAs(ServiceResponse.class);
            if (reply != null && reply.getError() != null) {
                return reply.getError();
            }
        } catch (RuntimeException notAnErrorObject) {
            try {
                ErrorResponse reply = (ErrorResponse) failure.getBodyAs(ErrorResponse.class);
                if (reply != null) {
                    return reply.toError();
                }
            } catch (RuntimeException unreadable) {
                // falls through to the status code
            }
        }
        return null;
    }
}
