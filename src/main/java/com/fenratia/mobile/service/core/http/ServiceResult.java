/*
 * Pairs the data a service call returned with an error, and a ServiceResponse payload supplies its
 * own error when none is passed.
 */
package com.fenratia.mobile.service.core.http;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

/**
 * 
 * ServiceResult represents the result of a call to one of the network service objects.
 *
 */
public class ServiceResult<R> {

	private R data;
	private Error error;

	public ServiceResult(R data) {
		this(data, null);
	}

	public ServiceResult(R data, Error error) {

		this.data = data;

		// The payload's error is read only here. An explicit error overrides it, and a later
		// setData leaves the stored error unchanged.
		if (error == null && this.data instanceof ServiceResponse) {
			this.error = ((ServiceResponse) this.data).getError();
		} else {
			this.error = error;
		}
	}

	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public R getData() {
		return data;
	}

	public void setData(R data) {
		this.data = data;
	}

}
