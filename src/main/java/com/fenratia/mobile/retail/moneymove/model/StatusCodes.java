/*
 * Named int status codes: none is 0, pending is 1, complete is 2.
 */
package com.fenratia.mobile.retail.moneymove.model;

public class StatusCodes {
	public static final int STATUS_NONE = 0;
	public static final int STATUS_PENDING = 1;
	public static final int STATUS_COMPLETE = 2;
}
