package com.fenratia.mobile.service.wsod;

import java.io.Serializable;

/**
 * Client-side failure of a WSOD call (-2 parse, -3 I/O, -4 HTTP status), kept beside the reply's
 * Error.
 */
public class WsodError implements Serializable {
	private static final long serialVersionUID = 1L;

	private int code;

	private String message;

	public WsodError() {
	}

	public WsodError(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
