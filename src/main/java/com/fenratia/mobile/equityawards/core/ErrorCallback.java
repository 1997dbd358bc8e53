/*
 * Lets a collection report a failed service response together with its error object.
 */
package com.fenratia.mobile.equityawards.core;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public interface ErrorCallback {
    void onError(ServiceResponse response, Error error);
}
