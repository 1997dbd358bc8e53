/*
 * Generic callback with two outcomes: a result of type R or an error of type E.
 */
package com.fenratia.mobile.dialog;

public interface ResultCallback<R, E> {

	void onResult(R result);

	void onError(E message);
}
