package com.fenratia.mobile.service.transport;

import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Socket factory of the "https" scheme of the MOM and WSOD transports: TLS over the platform's
 * trust store, with the default host name check.
 */
public class CustomSocketFactory {

	private static SSLSocketFactory socketFactory;

	public static synchronized SocketFactory getSocketFactory() {
		if (socketFactory == null) {
			socketFactory = SSLSocketFactory.getSocketFactory();
		}
		return socketFactory;
	}
}
